/*
 * One search prediction with its description, place id and structured text.
 */
package com.dorlalio.group.bean.common

class SearchResultItemBean {
    var description: String ?= null
    var place_id: String ?= null
    var structured_formatting: StructureFormatBean ?= null
}
