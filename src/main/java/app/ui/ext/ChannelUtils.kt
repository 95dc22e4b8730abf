package app.ui.ext

/**
 * The store channel this build is published on, from the manifest's meta-data "CHANNEL".
 */
object ChannelUtils {
    /**
     * Reads the manifest on every call; nothing is cached.
     */
    fun getChannel(): String {
        val context = appContext
        val info = context.packageManager.getApplicationInfo(context.packageName, android.content.pm.PackageManager.GET_META_DATA)
        // Returns "" when the manifest has no meta-data or no "CHANNEL" entry.
        return info.metaData?.getString("CHANNEL") ?: ""
    }

    fun isHuaweiChannel(): Boolean = getChannel() == "huawei"

    fun isGoogleChannel(): Boolean = getChannel() == "google"
}
