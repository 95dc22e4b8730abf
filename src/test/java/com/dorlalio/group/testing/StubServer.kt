package com.dorlalio.group.testing

import com.google.gson.JsonObject
import com.luck.picture.lib.utils.FileDirMap
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/**
 * The tests' hold on the stand-in shop server that ServerListener runs (system property
 * shop.server): reseed its state, read the SMS code it "sent", set the offered version.
 */
object StubServer {
    /**
     * Read on every access, so shop.server only has to be set before the first request, not when
     * this object loads.
     */
    private val url: String get() = System.getProperty("shop.server")

    private fun call(
        method: String, path: String, body: String? = null,
        type: String = "application/json", token: String? = null
    ): JsonObject {
        val connection = URL(url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // No header for a null token, so the request goes without a signed-in user.
        token?.let { connection.setRequestProperty("KT-TOKEN", it) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", type)
            // Kotlin encodes the body as UTF-8; the content type names no charset.
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        // HttpURLConnection throws on inputStream for an error status, so an error answer is read
        // from errorStream and still returned as JSON.
        val text = (if (connection.responseCode < 400) connection.inputStream else connection.errorStream)
            .bufferedReader().use { it.readText() }
        // A body that is not a JSON object throws here rather than returning.
        return JsonParser.parseString(text).asJsonObject
    }

    /**
     * A clean start for a test: the server's state back to the data file's seed, and the static
     * caches of libraries emptied, since each test has a new Application with its own preferences
     * and folders: the preference library's instances and FileProvider's roots; and the picture
     * library's folders and the time of the last tap it took, since each test's clock starts again.
     */
    fun reset() {
        call("POST", "/stub/reset")
        clear("com.blankj.utilcode.util.SPUtils", "SP_UTILS_MAP")
        clear("androidx.core.content.FileProvider", "sCache")
        FileDirMap.clear()
        Class.forName("com.luck.picture.lib.utils.DoubleUtils").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    private fun clear(type: String, field: String) {
        // getDeclaredField sees only fields declared on that class itself, not inherited ones. The
        // field must be static, since it is read with a null receiver.
        val cache = Class.forName(type).getDeclaredField(field)
        cache.isAccessible = true
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    /** The last code sent to a number given with its area code, e.g. "85512345678". */
    fun smsCode(mobile: String): String =
        call("GET", "/stub/sms?mobile=$mobile").getAsJsonObject("data").get("code").asString

    /** Replaces the version the server offers (same shape as in stubs/server/data/shop.json). */
    fun setVersion(json: String) {
        call("POST", "/stub/version", json)
    }

    /** The answer (status, msg, data) to a form post as the app sends it, by the user with [token]. */
    fun post(path: String, form: String, token: String?): JsonObject =
        call("POST", path, form, "application/x-www-form-urlencoded", token)

    /** The answer (status, msg, data) to a GET, by the user with [token]. */
    fun get(path: String, token: String?): JsonObject = call("GET", path, token = token)
}
