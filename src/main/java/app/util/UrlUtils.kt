/*
 * Reports whether a string starts with lowercase "http:" or "https:"; null gives false.
 */
package app.util

object UrlUtils {
    fun isHttpUrl(url: String?) =
        url != null && (url.startsWith("http:") || url.startsWith("https:"))
}
