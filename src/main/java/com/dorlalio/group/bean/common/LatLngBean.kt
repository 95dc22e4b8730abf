/*
 * Parcelable latitude/longitude pair, both defaulting to 0.0; as a data class, instances compare
 * by value.
 */
package com.dorlalio.group.bean.common

import android.os.Parcel
import android.os.Parcelable

data class LatLngBean(var lat: Double = 0.toDouble(), var lng: Double = 0.toDouble()) : Parcelable {

    /**
     * Reads lat then lng, matching writeToParcel; swapping either order would swap the
     * coordinates.
     */
    constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to restore instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<LatLngBean> {
        override fun createFromParcel(parcel: Parcel): LatLngBean {
            return LatLngBean(parcel)
        }

        override fun newArray(size: Int): Array<LatLngBean?> {
            return arrayOfNulls(size)
        }
    }
}
