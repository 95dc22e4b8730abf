/*
 * Carries a region value, a label and a selected flag through an Android Parcel. writeToParcel
 * writes value, label and a 0/1 byte, and the Parcel constructor reads them back in the same
 * order.
 */
package com.dorlalio.group.bean.login

import android.os.Parcel
import android.os.Parcelable

class RegionBean() : Parcelable {

    var value: String? = null//地区ID
    var label: String? = null//地区名
    var select: Boolean = false//是否选择

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeString(label)
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        value = parcel.readString()
        label = parcel.readString()
        // Any nonzero byte reads as selected, so only the 0 written for false restores false.
        select = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<RegionBean> {
        override fun createFromParcel(parcel: Parcel): RegionBean {
            return RegionBean(parcel)
        }

        override fun newArray(size: Int): Array<RegionBean?> {
            return arrayOfNulls(size)
        }
    }
}
