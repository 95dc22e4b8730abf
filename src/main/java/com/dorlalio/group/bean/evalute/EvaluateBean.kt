/*
 * Carries one evaluation record with rating, text, images and reply state, and lets it pass
 * between Android components as a Parcelable. The parcel constructor and writeToParcel handle the
 * same ten fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.dorlalio.group.bean.evalute

import android.os.Parcel
import android.os.Parcelable

class EvaluateBean() : Parcelable {

    var id: Int? = null
    var nickname: String? = null
    var avatar: String? = null
    var order_no: String? = null
    var score: Float? = null
    var content: String? = null
    var images: ArrayList<String>? = null
    var has_reply: Int? = null
    var reply: String? = null
    var create_time: Long? = null


    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
     * but not the other shifts every later read.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        nickname = parcel.readString()
        avatar = parcel.readString()
        order_no = parcel.readString()
        score = parcel.readValue(Float::class.java.classLoader) as? Float
        content = parcel.readString()
        images = parcel.createStringArrayList()
        has_reply = parcel.readValue(Int::class.java.classLoader) as? Int
        reply = parcel.readString()
        create_time = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    /**
     * True only when has_reply equals 1; null, 0 or any other value gives false.
     */
    fun haveReply(): Boolean {
        return has_reply == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeString(order_no)
        parcel.writeValue(score)
        parcel.writeString(content)
        parcel.writeStringList(images)
        parcel.writeValue(has_reply)
        parcel.writeString(reply)
        parcel.writeValue(create_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EvaluateBean> {
        override fun createFromParcel(parcel: Parcel): EvaluateBean {
            return EvaluateBean(parcel)
        }

        override fun newArray(size: Int): Array<EvaluateBean?> {
            return arrayOfNulls(size)
        }
    }
}
