/*
 * Holds two nullable push identifiers and two integer constants that tell push types apart.
 */
package com.dorlalio.group.bean.push

class PushInfoBean {
    companion object {
        const val PUSH_TYPE_JG = 1
        const val PUSH_TYPE_XG = 2
    }
    var jPushId: String? = null
    var tpsnToken: String? = null
}
