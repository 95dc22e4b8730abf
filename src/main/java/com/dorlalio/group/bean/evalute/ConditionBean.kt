/*
 * Holds a selectable condition option with a title and an integer value; value stays -1 unless a
 * constructor that takes a value sets it.
 */
package com.dorlalio.group.bean.evalute

class ConditionBean(var title: String?, var select: Boolean) {
    var value: Int? = -1

    constructor() : this(null, false)

    constructor(title: String?, value: Int?) : this(title, false) {
        this.value = value
    }

    constructor(title: String?, value: Int?, select: Boolean) : this(title, select) {
        this.value = value
    }

    override fun toString(): String {
        return "ConditionBean(title=$title, value=$value, select=$select)"
    }

}
