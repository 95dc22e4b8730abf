/*
 * Carries ten nullable order fields and makes them Parcelable so they can travel in an Android
 * Parcel. writeToParcel writes the fields in declaration order, and CREATOR rebuilds the object
 * through the Parcel constructor, which reads them back in that same order.
 */
package com.dorlalio.group.bean.scan

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsBean(
    var id:String?,
    var user_id:String?,
    var shop_id:String?,
    var coupon_no:String?,
    var images:String?,
    var groupon_name:String?,
    var price:String?,
    var src_price:String?,
    var used_num:String?,
    var num:String?
):Parcelable {
    /**
     * Reads fields by position, so this order must match writeToParcel exactly or values land in
     * the wrong properties.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(user_id)
        dest.writeString(shop_id)
        dest.writeString(coupon_no)
        dest.writeString(images)
        dest.writeString(groupon_name)
        dest.writeString(price)
        dest.writeString(src_price)
        dest.writeString(used_num)
        dest.writeString(num)
    }

    /**
     * Returns 0 because nothing special, such as a file descriptor, is written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetailsBean> = object : Parcelable.Creator<OrderDetailsBean> {
            override fun createFromParcel(source: Parcel): OrderDetailsBean = OrderDetailsBean(source)
            override fun newArray(size: Int): Array<OrderDetailsBean?> = arrayOfNulls(size)
        }
    }
}
