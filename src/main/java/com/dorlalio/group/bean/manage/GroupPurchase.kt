/*
 * Describes one group-purchase listing as nullable strings plus a list of Goods, and moves it
 * between components through Parcel. writeToParcel emits 28 values in a fixed sequence: 27
 * strings, with the Goods list as the twelfth. The Parcel constructor reads them back in that same
 * sequence, and CREATOR exposes that constructor to Android. detail and images are not written, so
 * they are null after a round trip.
 */
package com.dorlalio.group.bean.manage

import android.os.Parcel
import android.os.Parcelable
import com.dorlalio.group.bean.common.Goods
import java.util.ArrayList

class GroupPurchase() : Parcelable {

    // 详情图片
    var detail: ArrayList<String>? = null
    // 标识图片
    var images: ArrayList<String>? = null

    var id: String? = null
    var shop_id: String? = null
    //拼团名称
    var groupon_name: String? = null
    //拼团商品生效时间
    var begin_time: String? = null
    //拼团商品失效时间
    var end_time: String? = null
    //拼团介绍
    var introduction: String? = null
    //拼团有效期限
    var valid_day: String? = null
    //拼团注意事项
    var attention: String? = null
    //拼团价格
    var price: String? = null
    //拼团原价
    var src_price: String? = null
    //拼团商品ID
    var item_ids: String? = null
    /**
     * Goods in this listing; it is parcelled as a typed list and not as strings, which is why it
     * needs Goods.CREATOR on the read side.
     */
    var item_info: ArrayList<Goods>? = null
    //商品备注
    var remark: String? = null
    //商品纬度
    var lat: String? = null
    //商品经度
    var lng: String? = null
    //商品购买数量限制
    var limit: String? = null
    var limit_num: String? = null
    //商品库存
    var stock: String? = null
    //商品销量
    var sales: String? = null
    var check_stock: String? = null
    var back_now: String? = null
    var back_time: String? = null
    var holiday: String? = null
    //是否支持预约
    var reservation: String? = null
    //状态
    var status: String? = null
    //创建时间
    var created_at: String? = null
    //更新时间
    var updated_at: String? = null

    var order_by: String? = null

    /**
     * Inserting, removing or reordering any write here needs the same change in the Parcel
     * constructor, or every later field reads the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(shop_id)
        parcel.writeString(groupon_name)
        parcel.writeString(begin_time)
        parcel.writeString(end_time)
        parcel.writeString(introduction)
        parcel.writeString(valid_day)
        parcel.writeString(attention)
        parcel.writeString(price)
        parcel.writeString(src_price)
        parcel.writeString(item_ids)
        // writeTypedList records a null list differently from an empty one, so
        // createTypedArrayList can restore null as null.
        parcel.writeTypedList(item_info)
        parcel.writeString(remark)
        parcel.writeString(lat)
        parcel.writeString(lng)
        parcel.writeString(limit)
        parcel.writeString(limit_num)
        parcel.writeString(stock)
        parcel.writeString(sales)
        parcel.writeString(check_stock)
        parcel.writeString(back_now)
        parcel.writeString(back_time)
        parcel.writeString(holiday)
        parcel.writeString(reservation)
        parcel.writeString(status)
        parcel.writeString(created_at)
        parcel.writeString(updated_at)
        parcel.writeString(order_by)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads mirror writeToParcel position by position. For example, item_info must be read
     * after item_ids and before remark.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        shop_id = parcel.readString()
        groupon_name = parcel.readString()
        begin_time = parcel.readString()
        end_time = parcel.readString()
        introduction = parcel.readString()
        valid_day = parcel.readString()
        attention = parcel.readString()
        price = parcel.readString()
        src_price = parcel.readString()
        item_ids = parcel.readString()
        // Uses Goods.CREATOR to rebuild each element, so Goods must read back exactly what it
        // writes.
        item_info = parcel.createTypedArrayList(Goods.CREATOR)
        remark = parcel.readString()
        lat = parcel.readString()
        lng = parcel.readString()
        limit = parcel.readString()
        limit_num = parcel.readString()
        stock = parcel.readString()
        sales = parcel.readString()
        check_stock = parcel.readString()
        back_now = parcel.readString()
        back_time = parcel.readString()
        holiday = parcel.readString()
        reservation = parcel.readString()
        status = parcel.readString()
        created_at = parcel.readString()
        updated_at = parcel.readString()
        order_by = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<GroupPurchase> {
        override fun createFromParcel(parcel: Parcel): GroupPurchase {
            return GroupPurchase(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, so size 3 gives three null
         * slots.
         */
        override fun newArray(size: Int): Array<GroupPurchase?> {
            return arrayOfNulls(size)
        }
    }

}
