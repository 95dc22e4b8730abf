package com.dorlalio.group.bean.common

/** Where the search words stand in a result's text (JSON keys). */
class MatchInfoBean {
    /**
     * The defaults of 0 stay when the JSON lacks a key.
     */
    var offset: Int = 0
    var length: Int = 0
}
