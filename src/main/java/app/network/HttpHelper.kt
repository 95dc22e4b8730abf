package app.network

import app.ui.ext.AppUtils
import app.ui.ext.LanguageUtils
import com.dorlalio.library.network.HttpManager
import okhttp3.Interceptor

/**
 * Sets up [HttpManager] for the shop API and creates its services. Every request carries the
 * signed-in user's token (KT-TOKEN) and the app language (KT-LANG).
 */
object HttpHelper {

    private const val TIMEOUT = 30_000L

    fun initHttp() {
        val headers = Interceptor { chain ->
            val builder = chain.request().newBuilder()
            // Without a saved token the header is left out, as on the sign-in calls.
            AppUtils.getToken()?.let { builder.header("KT-TOKEN", it) }
            // Read per request, so a language switch applies to the very next call.
            builder.header("KT-LANG", LanguageUtils.getCurrentLanguage())
            chain.proceed(builder.build())
        }
        // All three timeouts are 30 s (30,000 ms).
        HttpManager.instance.configure(UrlHelper.baseUrl, TIMEOUT, TIMEOUT, TIMEOUT, listOf(headers), null, null)
    }

    fun <T> createService(clazz: Class<T>): T = HttpManager.instance.create(clazz)
}
