/*
 * Carries a language, two content strings, an optional title and an optional empty-state tip, and
 * can be passed through a Parcel.
 */
package com.dorlalio.group.bean.common

import android.os.Parcel
import android.os.Parcelable

data class StoreInputBean(
    var language : String,
    var content : String,
    var content2 : String,
    var title : String?,
    var emptyTip : String?
) : Parcelable {
    /**
     * Reads the values in the same order that writeToParcel() writes them. A null read for any of
     * the first three becomes an empty string, while title and emptyTip stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(language)
        parcel.writeString(content)
        parcel.writeString(content2)
        parcel.writeString(title)
        parcel.writeString(emptyTip)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreInputBean> {
        override fun createFromParcel(parcel: Parcel): StoreInputBean {
            return StoreInputBean(parcel)
        }

        override fun newArray(size: Int): Array<StoreInputBean?> {
            return arrayOfNulls(size)
        }
    }

}
