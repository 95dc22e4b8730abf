/*
 * Data class for one record: created_at, price, groupon name and coupon number, all strings.
 */
package com.dorlalio.group.bean.record

data class RecordBean(
    var created_at:String,
    var price:String,
    var groupon_name:String,
    var coupon_no:String
)
