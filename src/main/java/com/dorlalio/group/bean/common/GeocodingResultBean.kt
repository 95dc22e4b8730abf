/*
 * One geocoding result: formatted address, place id and geometry.
 */
package com.dorlalio.group.bean.common

/**
 * @describe:逆地理编码结果
 */
class GeocodingResultBean {

    var formatted_address: String? = null

    var place_id: String? = null

    var geometry: GeometryBean? = null

}
