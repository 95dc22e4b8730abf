/*
 * Wraps a request's outcome with status, message and data; only status 0 counts as success, so the
 * default -1 reads as failure.
 */
package com.dorlalio.group.bean

/**
 * @describe: 统一请求结果类
 */
class DorlaLioResult<T> {
    var status = -1
    var msg: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = status == 0

    override fun toString(): String {
        return "{" +
                " status = " + status +
                ", msg = " + msg +
                ", data = " + data +
                '}'
    }
}
