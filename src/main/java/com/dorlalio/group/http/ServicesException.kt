package com.dorlalio.group.http

/**
 * A result whose status is not success, raised as an error.
 */
class ServicesException(val code: Int, val msg: String?) : RuntimeException(msg)
