/*
 * Parcelable image reference holding a Uri and a URL string, either possibly null. Helpers derive
 * a file name and a suffix from the URL. The Uri is written and read before the URL.
 */
package com.dorlalio.group.bean.common

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.ui.ext.AppUtils

/**
 * 图片相关
 */
class ImageBean() : Parcelable {
    var imageUri: Uri? = null
    var imageUrl: String? = null
    constructor(parcel: Parcel) : this() {
        imageUri = parcel.readParcelable(Uri::class.java.classLoader)
        imageUrl = parcel.readString()
    }

    /**
     * Delegates entirely to AppUtils.toFileName with the possibly null URL.
     */
    val fileName: String
        get() = AppUtils.toFileName(imageUrl)

    /**
     * 获取文件的格式信息
     * <eg: png jpg jpeg>
     */
    val fileSuffix: String
        get() {
            imageUrl?: return ".png"
            // Only the file name is searched; one with no dot falls back to ".png" as well.
            val fileName = imageUrl!!.substringAfterLast("/")
            val typeBeginPosition = fileName.lastIndexOf(".")
            if (typeBeginPosition < 0) return ".png"
            return fileName.substring(typeBeginPosition)
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(imageUri, flags)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return ImageBean(parcel)
        }

        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }
}
