/*
 * Holds online map settings for hasGdMap. It returns true only when is_gd_map is 1 and gd_version
 * equals the running app's version name. Both versions are normalized before they are compared.
 */
package com.dorlalio.group.bean.common

import android.text.TextUtils
import app.ui.ext.parseIntOrZero
import com.blankj.utilcode.util.AppUtils

/**
 * 用于线上文件配置
 */
class ConfigureBean {

    /**
     * 高德地图配置版本
     */
    var gd_version: String? = null

    var is_gd_map: Int = 0

    fun hasGdMap(): Boolean {
        return is_gd_map == 1 && isHuaweiVersion()
    }

    /* 将版本格式进行格式化 */
    private fun formatVersionStr(version: String): String {
        // Strips -Beta and -Pre and zero-pads each part below 10, e.g. "1.2.10-Beta" becomes "01"
        // "02" "10", joined as "010210", so a pre-release and its release compare equal.
        val formatVersionStr = StringBuilder()
        val formatVersion = version.replace("-Beta", "").replace("-Pre", "")
        val splitVersion = formatVersion.split(".")
        splitVersion.forEach {
            var version = it
            val v = parseIntOrZero(it)
            if (v < 10) {
                version = "0$version"
            }
            formatVersionStr.append(version)
        }
        return formatVersionStr.toString()
    }

    /* 配置的华为版本与当前版本是否相同 */
    private fun isHuaweiVersion(): Boolean {
        val nowVersionName = AppUtils.getAppVersionName()
        /* 当前版本与高德地图配置版本都不为空，才可进行判断 */
        if (!TextUtils.isEmpty(nowVersionName) && !TextUtils.isEmpty(gd_version)) {
            val formatCurrentVersionStr = formatVersionStr(nowVersionName!!)
            val formatGaodeVersionStr = formatVersionStr(gd_version!!)
            return formatCurrentVersionStr == formatGaodeVersionStr
        }
        // If either version is empty the result is false, so hasGdMap is false as well.
        return false

    }
}
