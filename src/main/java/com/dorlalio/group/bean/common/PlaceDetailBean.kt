/*
 * Carries a place's formatted address and its geometry, both nullable.
 */
package com.dorlalio.group.bean.common

class PlaceDetailBean {
    var formatted_address : String ?= null
    var geometry: GeometryBean? = null

}
