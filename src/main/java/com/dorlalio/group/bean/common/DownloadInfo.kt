/*
 * Describes one download and its result; code starts at SUCCESS_CODE, so isSuccess is true until
 * code changes.
 */
package com.dorlalio.group.bean.common

import java.io.File

class DownloadInfo {
    var downloadUrl : String ?= null
    var saveFilePath : String ?= null
    var saveFileName : String ?= null
    var code : Int = SUCCESS_CODE
    var message : String ?= null

    var reDownloadWhenExists = true

    /**
     * Joins folder and name with the platform separator; a null part appears as "null" through
     * string concatenation.
     */
    val fullFilePath :String get() = saveFilePath + File.separator + saveFileName
    val isSuccess :Boolean
        get() = code == SUCCESS_CODE


    companion object{
        var SUCCESS_CODE = 200

        var ERROR_CODE_DEFAULT = -1

        var ERROR_CODE_URL_NULL = -2
    }
}
