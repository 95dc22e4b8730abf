/*
 * Holds a list of search predictions and a status string, both nullable.
 */
package com.dorlalio.group.bean.common

class SearchResultBean {
    var predictions: ArrayList<SearchResultItemBean> ?= null
    var status: String ?= null
}
