/*
 * Holds the result of an update check in snake_case fields, with @Keep on the class, and answers
 * version questions from it. cal_upgrade decides whether there is a new version and whether it is
 * forced. pre_down and pre_down_ver drive pre-download. Version checks run both the server string
 * and AppVersion.versionName() through formatVersionStr, then compare the two results as plain
 * strings.
 */
package com.dorlalio.group.bean.update

import android.text.TextUtils
import androidx.annotation.Keep
import app.ui.ext.parseIntOrZero
import app.version.AppVersion
import com.dorlalio.group.bean.common.MultiStringBean

@Keep
class UpdateBean {
    var download_url: String? = null
    var pre_down: Int = 0
    var pre_down_ver: String? = null
    var pre_down_url: String? = null

    var upgrade: MultiStringBean? = null  //更新描述,支持多语言
    var version: String? = null //版本号
    var cal_upgrade: Int = 0
    var check_upgrade: Int = 1
    var force_upgrade: Int = 0
    var force_upgrade_version: String? = null
    var force_version: String? = null
    var is_force_with_version: Int = 0

    fun getDownloadUrl() = download_url

    /**
     * cal_upgrade == 2 表示强制更新
     */
    fun isForceUpdate(): Boolean {
        // Only 2 counts as forced, while isHasNewVersion accepts any positive value, so 1 means an
        // update that is not forced.
        return cal_upgrade == 2
    }

    fun isHasNewVersion(): Boolean {
        return cal_upgrade > 0
    }

    fun isOpenPreDownload() = pre_down == 1

    /**
     * True only when pre_down_ver is strictly newer than the installed version. It is false when
     * either string is null or empty.
     */
    fun isHasNewPreVersion() = isNewVersion(pre_down_ver)

    fun isShowDialogWhenHasNewVersion(): Boolean {
        return isHasNewVersion()
    }

    //比较当前服务端指定的强制版本与当前APP版本
    private fun isCurrentForceVersion(): Boolean {
        if (TextUtils.isEmpty(force_version)) return false

        val currentVersionName = AppVersion.versionName()
        if (TextUtils.isEmpty(currentVersionName)) return false

        val currentVersion = formatVersionStr(currentVersionName)
        return currentVersion == formatVersionStr(force_version!!)
    }

    //比较当前服务端指定的强制版本与当前APP版本
    private fun currentVersionLowerThanForceUpdateVersion(): Boolean {
        if (TextUtils.isEmpty(force_upgrade_version)) return false

        val currentVersionName = AppVersion.versionName()
        if (TextUtils.isEmpty(currentVersionName)) return false

        val currentVersion = formatVersionStr(currentVersionName)
        return currentVersion <= formatVersionStr(force_upgrade_version!!)
    }

    /**
     * 去掉 -Beta / -Pre 后缀，将版本号的每一位都填成两位数，
     * 拼接好后用于比较
     */
    private fun formatVersionStr(value: String): String {
        val builder = StringBuilder()
        // Example: "1.2.10-Beta" loses its suffix and splits into 1, 2 and 10. These pad to 01, 02
        // and 10, which gives "010210".
        value.replace("-Beta", "").replace("-Pre", "").split(".").forEach {
            var temp = it
            if (parseIntOrZero(temp) < 10) {
                temp = "0$it"
            }
            builder.append(temp)
        }
        return builder.toString()
    }

    private fun isNewVersion(version: String?): Boolean {
        val currentVersion = AppVersion.versionName()
        if (TextUtils.isEmpty(currentVersion) || TextUtils.isEmpty(version)) return false

        // This is a plain String comparison: "010210" < "010300", so 1.2.10 is older than 1.3.0.
        // The lengths line up only when both versions have the same number of parts.
        return formatVersionStr(currentVersion) < formatVersionStr(version!!)
    }

    fun getBigVersion(version: String): String {
        val split = version.split(".")
        var bigVersion = version
        if (split.size >= 3) {
            bigVersion = split[0] + "." + split[1] + "." + split[2]
        }
        return bigVersion
    }
}
