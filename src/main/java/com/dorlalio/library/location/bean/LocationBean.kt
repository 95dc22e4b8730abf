/*
 * A mutable location result that can travel through a Parcel. The Parcel constructor and
 * writeToParcel read and write the fields in the same fixed order, so adding or moving a field
 * means changing both in step. success and message report the outcome, and the remaining fields
 * describe the place when it succeeded.
 */
package com.dorlalio.library.location.bean

import android.os.Parcel
import android.os.Parcelable

open class LocationBean() : Parcelable {
    var longitude: Double? = null
    var latitude: Double? = null
    var success: Boolean = false
    var message: String? = null
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var street: String? = null
    var streetNum: String? = null
    var address: String? = null
    var cityCode: String? = null
    var adCode: String? = null
    /**
     * 0 when no time has been set.
     */
    var time: Long = 0

    constructor(parcel: Parcel) : this() {
        // Coordinates go through readValue/writeValue so that a null survives the round trip. The
        // as? cast turns a missing value into null.
        longitude = parcel.readValue(Double::class.java.classLoader) as? Double
        latitude = parcel.readValue(Double::class.java.classLoader) as? Double
        // The Boolean is stored as a byte, 1 for true and 0 for false.
        success = parcel.readByte() != 0.toByte()
        message = parcel.readString()
        country = parcel.readString()
        province = parcel.readString()
        city = parcel.readString()
        district = parcel.readString()
        street = parcel.readString()
        streetNum = parcel.readString()
        address = parcel.readString()
        cityCode = parcel.readString()
        adCode = parcel.readString()
        time = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(longitude)
        parcel.writeValue(latitude)
        parcel.writeByte(if (success) 1 else 0)
        parcel.writeString(message)
        parcel.writeString(country)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(district)
        parcel.writeString(street)
        parcel.writeString(streetNum)
        parcel.writeString(address)
        parcel.writeString(cityCode)
        parcel.writeString(adCode)
        parcel.writeLong(time)
    }

    /**
     * 0, because the bean holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable unpacking
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<LocationBean> {
        override fun createFromParcel(parcel: Parcel): LocationBean {
            return LocationBean(parcel)
        }

        override fun newArray(size: Int): Array<LocationBean?> {
            return arrayOfNulls(size)
        }
    }
}
