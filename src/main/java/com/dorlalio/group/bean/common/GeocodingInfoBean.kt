/*
 * Holds the list of reverse-geocoding results, null until set.
 */
package com.dorlalio.group.bean.common

/**
 * @describe:逆向地理解析信息（有些地址的某些信息并没有，此处仅作展示用）
 */
class GeocodingInfoBean {
    var results: ArrayList<GeocodingResultBean>? = null

}
