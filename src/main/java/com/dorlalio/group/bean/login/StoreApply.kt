/*
 * Holds a store application's details and passes them between Android components as a Parcel,
 * including ids, names and addresses in three languages, category, location and image data. Image
 * data arrives as lists or as JSON array text in license_images, shop_images and show_images. The
 * getters parse that text with Gson on every call and return either its first image or the whole
 * list; the JvmName properties just call those getters. getStoreName picks a shop name field by
 * the current language code. writeToParcel and the Parcel constructor must keep the same field
 * order and types, since a Parcel carries no field names.
 */
package com.dorlalio.group.bean.login

import android.os.Parcel
import android.os.Parcelable
import app.ui.ext.LanguageUtils
import com.dorlalio.group.bean.common.MultiStringBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class StoreApply() : Parcelable {
    var store_id = 0//店铺id
    var status: String? = null //状态
    var reject_remark: String? = null  //拒绝理由
    var reason: String? = null //拒绝理由
    var updated_at: String? = null //更新时间
    var area_code: String? = null //区号
    var area_name: String? = null //地区名
    var review_status: String? = null//审核状态
    var name: MultiStringBean? = null  //店铺名称
    var contact: String? = null //联系人
    var mobile: String? = null //手机号码
    var destroyBean: DestroyBean? = null  //注销申请
    var store_category_id: Int? = null//店铺类别id
    var second_store_category_ids: ArrayList<String>? = null//二级分类

    var region_code: Long = 0
    var address: MultiStringBean? = null  //店铺详细地址
    /**
     * lng is initialised from lat's starting value, 0f, so a later change to lat does not move
     * lng.
     */
    var lat: Float? = 0f//纬度
    var lng: Float? = lat//经度
    var environment: ArrayList<String>? = null//店铺环境图片
    var main: String? = null //店铺主图

    var store_category_name: MultiStringBean? = null//店铺类别
    var second_store_category_names:ArrayList<MultiStringBean>? = null//店铺类别


    var cn_shop_name: String? = null//中文店铺名
    var en_shop_name: String? = null//英文店铺名
    var ca_shop_name: String? = null//法文店铺名

    var area_id: String? = null//地区id
    var cate_id: String? = null//分类id
    var city_id: String? = null//地区
    var city_name: String? = null//地区
    var cate_name: String? = null//分类

    var cn_address: String? = null//中文地址
    var en_address: String? = null//英文地址
    var ca_address: String? = null//法文地址

    /**
     * These three strings are read by the getters below as JSON arrays of strings; license_images
     * feeds getStoreHead, show_images getStoreLogo and shop_images getEnvironmentList.
     */
    var license_images: String? = null//营业执照/头图
    var shop_images: String? = null//店铺环境图
    var show_images: String? = null//展示图/logo

    var create_time: Long = 0

    var logo: String? = null //店铺logo
    var head: ArrayList<String>? = null//头图

    // Property forms of the getters below, as the views read them.
    @get:JvmName("storeHeadValue") val storeHead: String? get() = getStoreHead()
    /**
     * Each JvmName renames the property's JVM getter. Without it, the getter of storeLogo would
     * compile to getStoreLogo() and clash with the function of the same signature declared below.
     */
    @get:JvmName("storeLogoValue") val storeLogo: String? get() = getStoreLogo()
    @get:JvmName("storeNameValue") val storeName: String? get() = getStoreName()
    @get:JvmName("environmentImagesValue") val environmentImages: List<String>? get() = getEnvironmentList()

    /**
     * rawType is the raw List class, so Gson builds the list without element type information, and
     * JSON strings come out as Strings. A null license_images or an empty array both give null;
     * otherwise the first entry is returned.
     */
    fun getStoreHead():String?{
        val listType = object : TypeToken<List<String>>(){}.rawType
        var list =  Gson().fromJson<Any>(license_images, listType as Type) as? MutableList<String>
        if (list != null && list.isNotEmpty()){
            return list[0]
        }
        return null
    }
    /**
     * Same parsing as getStoreHead but on show_images, so the logo comes from there and the logo
     * field is not read.
     */
    fun getStoreLogo():String?{
        val listType = object : TypeToken<List<String>>(){}.rawType
        var list =  Gson().fromJson<Any>(show_images, listType as Type) as? MutableList<String>
        if (list != null && list.isNotEmpty()){
            return list[0]
        }
        return null
    }

    //根据语言区分哪个名字显示
    fun getStoreName(): String? {
        // Only "cn" and "ca" pick their own field, and every other code falls back to
        // en_shop_name. The chosen field may itself still be null.
        val language = LanguageUtils.getCurrentLanguage()
        if (language == "cn") {
            return cn_shop_name
        }else if (language == "ca"){
            return ca_shop_name
        }else{
            return en_shop_name
        }
    }

    /**
     * Returns the whole parsed shop_images array, not the environment field; a null shop_images
     * gives null.
     */
    fun getEnvironmentList(): List<String>? {
        val listType = object : TypeToken<List<String>>(){}.rawType
        return Gson().fromJson<Any>(shop_images, listType as Type) as? MutableList<String>
    }

    /**
     * Only part of the fields appear here: the per-language names, addresses and image strings are
     * left out.
     */
    override fun toString(): String {
        return "StoreApply(store_id=$store_id, review_status=$review_status, name=$name, contact=$contact, " +
                "area_code=$area_code, mobile=$mobile, store_category_id=$store_category_id, second_store_category_ids=$second_store_category_ids,regionCode=$region_code, " +
                "address=$address, lat=$lat, lng=$lng, logo=$logo, " +
                "head=$head, environment=$environment, main=$main" +
                " ,regionValue=$regionValue" +
                ", sortValue=$sortValue, locationValue=$locationValue)" +
                ""
    }

    var regionValue: String? = null//区域选择

    var sortValue: String? = null //店铺分类选择

    var locationValue: String? = null //位置选择


    /**
     * Only the fields in this sequence survive a parcel round trip; status, reject_remark, reason,
     * updated_at and destroyBean come back as their defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(store_id)
        parcel.writeString(review_status)
        parcel.writeParcelable(name, flags)
        parcel.writeString(contact)
        parcel.writeString(area_code)
        parcel.writeString(mobile)
        // writeValue keeps a null Int or Float, which writeInt or writeFloat could not; the
        // constructor restores it with readValue.
        parcel.writeValue(store_category_id)
        parcel.writeStringList(second_store_category_ids)
        parcel.writeParcelable(address, flags)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
        parcel.writeString(logo)
        parcel.writeStringList(head)
        parcel.writeStringList(environment)
        parcel.writeString(main)
        parcel.writeParcelable(store_category_name, flags)
        // A null list is written as length -1, and createTypedArrayList turns it back into null;
        // the string lists behave the same through createStringArrayList.
        parcel.writeTypedList(second_store_category_names)
        parcel.writeLong(create_time)
        parcel.writeString(regionValue)
        parcel.writeString(sortValue)
        parcel.writeString(locationValue)
        parcel.writeLong(region_code)
        parcel.writeString(cn_shop_name)
        parcel.writeString(en_shop_name)
        parcel.writeString(ca_shop_name)
        parcel.writeString(cn_address)
        parcel.writeString(en_address)
        parcel.writeString(ca_address)
        parcel.writeString(area_id)
        parcel.writeString(cate_id)
        parcel.writeString(city_id)
        parcel.writeString(license_images)
        parcel.writeString(shop_images)
        parcel.writeString(show_images)
        parcel.writeString(cate_name)
        parcel.writeString(city_name)
        parcel.writeString(area_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field added to one side must be added at
     * the same position on the other, or every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        store_id = parcel.readInt()
        review_status = parcel.readString()
        name = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        contact = parcel.readString()
        area_code = parcel.readString()
        mobile = parcel.readString()
        // as? Int turns a stored null back into null instead of throwing.
        store_category_id = parcel.readValue(Int::class.java.classLoader) as? Int
        second_store_category_ids = parcel.createStringArrayList()
        address = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        lat = parcel.readValue(Float::class.java.classLoader) as? Float
        lng = parcel.readValue(Float::class.java.classLoader) as? Float
        logo = parcel.readString()
        head = parcel.createStringArrayList()
        environment = parcel.createStringArrayList()
        main = parcel.readString()
        store_category_name = parcel.readParcelable(MultiStringBean::class.java.classLoader)
        // Needs MultiStringBean to expose a CREATOR so each element can be rebuilt from the
        // parcel.
        second_store_category_names = parcel.createTypedArrayList(MultiStringBean.CREATOR)
        create_time = parcel.readLong()
        regionValue = parcel.readString()
        sortValue = parcel.readString()
        locationValue = parcel.readString()
        region_code = parcel.readLong()
        cn_shop_name = parcel.readString()
        en_shop_name = parcel.readString()
        ca_shop_name = parcel.readString()
        cn_address = parcel.readString()
        en_address = parcel.readString()
        ca_address = parcel.readString()
        area_id = parcel.readString()
        cate_id = parcel.readString()
        city_id = parcel.readString()
        license_images = parcel.readString()
        shop_images = parcel.readString()
        show_images = parcel.readString()
        cate_name = parcel.readString()
        city_name = parcel.readString()
        area_name = parcel.readString()
    }

    /**
     * Android reads this CREATOR field to rebuild a StoreApply from a Parcel; newArray only
     * allocates an array of nulls.
     */
    companion object CREATOR : Parcelable.Creator<StoreApply> {
        override fun createFromParcel(parcel: Parcel): StoreApply {
            return StoreApply(parcel)
        }

        override fun newArray(size: Int): Array<StoreApply?> {
            return arrayOfNulls(size)
        }
    }
}
