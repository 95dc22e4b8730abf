/*
 * Routes every string and boolean read and write through SPUtils to one preferences file, which is
 * named after the app's package.
 */
package com.dorlalio.group.utils

import com.blankj.utilcode.util.SPUtils
import com.dorlalio.group.ext.appContext

object EGetSSPUtils {

    fun getString(key: String): String? {
        return SPUtils.getInstance(SP_NAME).getString(key)
    }

    fun getBoolean(key: String, default: Boolean): Boolean {
        return SPUtils.getInstance(SP_NAME).getBoolean(key, default)
    }

    fun getStringWithDefault(key: String, default: String?): String? {
        return SPUtils.getInstance(SP_NAME).getString(key, default)
    }

    /**
     * The name is resolved lazily on first use, so appContext() must be ready by the time any
     * method here is called.
     */
    private val SP_NAME: String by lazy {
        appContext().packageName
    }

    fun putString(key: String, value: String?) {
        SPUtils.getInstance(SP_NAME).put(key, value)
    }


    fun putBoolean(key: String, value: Boolean) {
        SPUtils.getInstance(SP_NAME).put(key, value)
    }

}
