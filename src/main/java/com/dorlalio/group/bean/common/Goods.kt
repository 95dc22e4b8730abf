/*
 * Parcelable goods record holding id, name, price and quantity, all as nullable strings.
 */
package com.dorlalio.group.bean.common

import android.os.Parcel
import android.os.Parcelable

/**
 * <p>
 * 商品详情（请根据接口信息进行调整）
 * </p>
 */
class Goods() : Parcelable {
    var id: String? = null

    /* 商品名 */
    var name: String? = null

    /* 商品单一价钱 */
    var price: String? = null

    /* 商品数量 */
    var num: String? = null

    /**
     * Reads the fields in the order writeToParcel writes them (id, name, price, num); changing one
     * order without the other shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        price = parcel.readString()
        num = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(price)
        parcel.writeString(num)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild Goods from a Parcel and to create typed arrays of them.
     */
    companion object CREATOR : Parcelable.Creator<Goods> {
        override fun createFromParcel(parcel: Parcel): Goods {
            return Goods(parcel)
        }

        override fun newArray(size: Int): Array<Goods?> {
            return arrayOfNulls(size)
        }
    }
}
