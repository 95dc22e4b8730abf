/*
 * Pairs an amount string with a nullable list of RecordBean entries.
 */
package com.dorlalio.group.bean.record

data class RecordListBean (
    var UseRecordAmount:String,
    var items:List<RecordBean>?
)
