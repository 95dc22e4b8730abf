/*
 * Mutable holder for a push message's type, link, title and content; toString prints all four.
 */
package com.dorlalio.group.bean.push

class PushExtrasBean {
    var type: String? = null

    override fun toString(): String {
        return "PushExtrasBean(type=$type, link=$link, title=$title, content=$content)"
    }
    var link: String? = null
    var title: String? = null
    var content: String? = null
}
