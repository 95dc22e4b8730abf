/*
 * An empty Parcelable: writeToParcel writes nothing and the Parcel constructor reads nothing, so
 * CREATOR rebuilds a blank instance from any parcel.
 */
package com.dorlalio.group.bean.splash

import android.os.Parcel
import android.os.Parcelable

class BaseInitBean() : Parcelable {
    constructor(parcel: Parcel) : this() {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BaseInitBean> {
        override fun createFromParcel(parcel: Parcel): BaseInitBean {
            return BaseInitBean(parcel)
        }

        override fun newArray(size: Int): Array<BaseInitBean?> {
            return arrayOfNulls(size)
        }
    }
}
