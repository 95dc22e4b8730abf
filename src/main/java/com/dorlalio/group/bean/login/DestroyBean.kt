/*
 * Holds a status with timestamps; hasDestroy is true for every status except 2, null included.
 */
package com.dorlalio.group.bean.login

class DestroyBean {
    var status: Int? = 0
    var created_at: String? = null
    var udated_at: String? = null
    var is_order: Int? = null

    //审核状态不为2时返回true
    fun hasDestroy(): Boolean {
        return status == null || status != 2
    }
}
