/*
 * Holds a group-buy item's name, participant count, group price and original price, and carries
 * them between Android components as a Parcelable. writeToParcel writes the four fields, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads them back in the same
 * order.
 */
package com.dorlalio.group.bean.order

import android.os.Parcel
import android.os.Parcelable

data class GroupInfo(
    var groupon_name: String?,  //拼团商品名称
    var num: Int,               //拼团人数
    var total_price: String?,   //团购价
    var price: String?,         //原价
):Parcelable{
    /**
     * The write order here must match the read order in the Parcel constructor; reordering either
     * side silently shifts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupon_name)
        parcel.writeInt(num)
        parcel.writeString(total_price)
        parcel.writeString(price)
    }

    override fun describeContents(): Int {
        return 0
    }



    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<GroupInfo> {
        override fun createFromParcel(parcel: Parcel): GroupInfo {
            return GroupInfo(parcel)
        }

        override fun newArray(size: Int): Array<GroupInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null or non-numeric price such as "abc" gives 0.0, while "12.5" gives 12.5.
     */
    fun getPriceDouble()=price?.toDoubleOrNull() ?:0.0

}
