/*
 * Reads the installed package's version name and code from AppUtils on every call.
 */
package app.version

import com.blankj.utilcode.util.AppUtils

/** This app's version. */
object AppVersion {
    fun versionName(): String = AppUtils.getAppVersionName()

    fun versionCode(): Int = AppUtils.getAppVersionCode()
}
