package app.ui.ext

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dorlalio.group.bean.common.ConfigureBean
import com.dorlalio.group.bean.common.DevConfig
import com.dorlalio.group.bean.common.ImageBean
import com.dorlalio.group.bean.login.User
import com.dorlalio.group.bean.push.PushInfoBean
import com.dorlalio.group.utils.EGetSSPUtils
import app.image.picker.model.MediaItem
import app.version.AppVersion
import com.blankj.utilcode.util.TimeUtils
import com.google.gson.Gson
import java.io.File

/**
 * What the app keeps about its user and state, in the app's preferences, and small helpers on it.
 */
object AppUtils {
    /**
     * All these keys share one preferences store, so renaming a key loses what was saved under it.
     */
    private const val KEY_USER = "user_info"
    private const val KEY_REVIEW = "review_status"
    private const val KEY_CONFIG = "huawei_config"
    private const val KEY_STORE_UPDATE = "store_update"
    private const val KEY_DEV = "dev_config"
    /**
     * The push type is appended to this prefix, so type 3 is stored under "push_id_3".
     */
    private const val KEY_PUSH_ID = "push_id_"

    /** Review status of an approved store application. */
    private const val REVIEW_PASSED = "1"

    private val gson = Gson()

    /**
     * Returns null when nothing is saved or the saved string is empty.
     */
    private fun <T> read(key: String, type: Class<T>): T? =
        EGetSSPUtils.getString(key)?.takeIf { it.isNotEmpty() }?.let {
            // Any parse failure also reads as null, so a corrupt entry looks like no entry.
            try { gson.fromJson(it, type) } catch (e: Exception) { null }
        }

    /**
     * A null value is passed on as null instead of being turned into the JSON text "null".
     */
    private fun write(key: String, value: Any?) = EGetSSPUtils.putString(key, value?.let { gson.toJson(it) })

    fun getUser(): User? = read(KEY_USER, User::class.java)

    /** Saves the signed-in user with its token; null signs the user out. */
    fun saveUserInfo(user: User?) {
        write(KEY_USER, user)
        // Signing out also drops the review status, so the next account does not inherit it.
        if (user == null) EGetSSPUtils.putString(KEY_REVIEW, null)
    }

    fun getToken(): String? = getUser()?.token

    fun getShopId(): String? = getUser()?.shop_id

    fun saveReviewStatus(status: String) = EGetSSPUtils.putString(KEY_REVIEW, status)

    /** Opens the dialer with the number filled in. */
    fun dialPhone(context: Context, number: String) =
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

    /** A user is signed in and the store's review has passed. */
    fun isReviewPassed(): Boolean = getToken() != null && EGetSSPUtils.getString(KEY_REVIEW) == REVIEW_PASSED

    fun saveHuaweiConfig(bean: ConfigureBean?) = write(KEY_CONFIG, bean)

    fun clearHuaweiConfig() = EGetSSPUtils.putString(KEY_CONFIG, null)

    /**
     * False when no config is saved or the saved one fails to parse.
     */
    fun hasGdMap(): Boolean = read(KEY_CONFIG, ConfigureBean::class.java)?.hasGdMap() ?: false

    /** The build is for Google's store, where the map is Google's. */
    fun needsGoogleServices(): Boolean = ChannelUtils.isGoogleChannel()

    fun clearStoreUpdate() = EGetSSPUtils.putBoolean(KEY_STORE_UPDATE, false)

    fun markStoreUpdated() = EGetSSPUtils.putBoolean(KEY_STORE_UPDATE, true)

    fun savePushId(type: Int, id: String?) = EGetSSPUtils.putString(KEY_PUSH_ID + type, id)

    fun getPushId(type: Int): String? = EGetSSPUtils.getString(KEY_PUSH_ID + type)

    /**
     * A push id that was never saved stays null here.
     */
    fun getPushInfo(): PushInfoBean = PushInfoBean().apply {
        jPushId = getPushId(PushInfoBean.PUSH_TYPE_JG)
        tpsnToken = getPushId(PushInfoBean.PUSH_TYPE_XG)
    }

    fun getDevConfig(): DevConfig? = read(KEY_DEV, DevConfig::class.java)

    fun saveDevConfig(config: DevConfig) = write(KEY_DEV, config)

    /** Folder for downloaded update packages. */
    fun getAppCacheDir(): String {
        val context = appContext
        // externalCacheDir is null when external storage is unavailable, so the internal cache is
        // used instead.
        val dir = File(context.externalCacheDir ?: context.cacheDir, "apk")
        // The result of mkdirs is not checked; it is false when the folder already exists.
        dir.mkdirs()
        return dir.absolutePath
    }

    /**
     * Makes one ImageBean per item, in the same order.
     */
    fun toImageBeans(items: List<MediaItem>): List<ImageBean> = items.map {
        ImageBean().apply {
            imageUri = it.uri
            imageUrl = it.path
        }
    }

    /** The web view's user agent with this app and its version added. */
    fun appendUserAgent(agent: String): String = "$agent ${appContext.packageName}/${AppVersion.versionName()}"

    /** The last part of a path or URL. */
    fun toFileName(path: String?): String = path?.substringAfterLast('/') ?: ""

    /** A server time ("yyyy-MM-dd HH:mm:ss") in another pattern; "" for none. */
    fun formatDate(date: String?, pattern: String): String =
        if (date.isNullOrEmpty()) "" else TimeUtils.string2Date(date, DateFormats.dateTimeFormat)?.let { TimeUtils.date2String(it, pattern) } ?: ""
}
