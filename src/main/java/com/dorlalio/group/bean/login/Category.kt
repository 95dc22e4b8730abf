/*
 * Carries a value, a label and a selected flag through an Android Parcel. writeToParcel writes
 * value, label and then the flag as one byte. The Parcel constructor reads them back in that same
 * order.
 */
package com.dorlalio.group.bean.login

import android.os.Parcel
import android.os.Parcelable

class Category() : Parcelable {

    var value: String? = null
    var label: String? = null
    var select: Boolean = false  //是否选择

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
        // writeToParcel only writes 1 or 0, and any nonzero byte reads back as selected.
        select = parcel.readByte() != 0.toByte()
    }

    companion object CREATOR : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            return Category(parcel)
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }
}
