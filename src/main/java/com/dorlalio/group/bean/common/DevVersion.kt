/*
 * Holds a version string and an env string, both null initially.
 */
package com.dorlalio.group.bean.common

class DevVersion {
    var version : String ?= null
    var env : String ?= null

}
