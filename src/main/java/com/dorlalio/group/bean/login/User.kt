/*
 * Holds one signed-in account as nullable strings plus an optional DestroyBean. toString renders
 * nine of the fields as a JSON object, and the Parcel path writes and reads those same nine fields
 * in one fixed order. area_code, msg and cancel_audit are carried by neither, so they come back
 * null after a parcel round trip.
 */
package com.dorlalio.group.bean.login

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONStringer

class User() : Parcelable {
    var id: String? = null
    var mobile: String? = null
    var login_name: String? = null
    var shop_id: String? = null
    var last_actived_time: String? = null
    var token: String? = null
    var shop_name: String? = null
    var area_code: String? = null
    var avatar: String? = null
    var contact: String? = null
    var msg: String? = null

    /**
     * Removes every "00" from area_code, so "0086" gives "86" and "1001" gives "11"; a null
     * area_code gives null.
     */
    val code: String?
        get() = area_code?.replace("00", "")


    var cancel_audit: DestroyBean? = null


    fun hasDestroy(): Boolean {
        // A null cancel_audit counts as false; otherwise the answer comes from
        // DestroyBean.hasDestroy.
        return cancel_audit?.hasDestroy() ?: false
    }

    /**
     * Builds the JSON with JSONStringer by opening an object, adding key and value pairs, and
     * closing it before toString.
     */
    override fun toString(): String {
        val writer = JSONStringer()
        writer.`object`()
        writer.key("id").value(id)
        writer.key("mobile").value(mobile)
        writer.key("login_name").value(login_name)
        writer.key("shop_id").value(shop_id)
        writer.key("last_actived_time").value(last_actived_time)
        writer.key("token").value(token)
        writer.key("shop_name").value(shop_name)
        writer.key("avatar").value(avatar)
        writer.key("contact").value(contact)
        writer.endObject()
        return writer.toString()
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, because
     * Parcel values are read back by position and not by name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(mobile)
            writeString(login_name)
            writeString(shop_id)
            writeString(last_actived_time)
            writeString(token)
            writeString(shop_name)
            writeString(avatar)
            writeString(contact)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        with(parcel) {
            id = readString()
            mobile = readString()
            login_name = readString()
            shop_id = readString()
            last_actived_time = readString()
            token = readString()
            shop_name = readString()
            avatar = readString()
            contact = readString()
        }
    }

    /**
     * The companion is named CREATOR so that Android's Parcelable lookup finds it as the static
     * CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

}
