/*
 * Main text with its matched ranges, plus secondary text, all nullable.
 */
package com.dorlalio.group.bean.common

class StructureFormatBean {
    var main_text: String ?= null
    var main_text_matched_substrings: List<MatchInfoBean> ?= null
    var secondary_text: String ?= null
}
