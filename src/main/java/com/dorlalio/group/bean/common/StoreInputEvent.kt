/*
 * Pairs a key with a required MultiStringBean and an optional second one.
 */
package com.dorlalio.group.bean.common

data class StoreInputEvent(
    var key : String,
    var data : MultiStringBean,
    var data2 : MultiStringBean ?= null
)
