/*
 * Wraps one place detail in a nullable result field.
 */
package com.dorlalio.group.bean.common

class PlaceDetailResultBean {
    var result: PlaceDetailBean ?= null
}
