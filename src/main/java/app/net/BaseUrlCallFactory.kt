/*
 * Call factory that lets a request choose another base URL through a NewBaseUrl header, resolved
 * by subclasses, before passing the call on to a delegate factory.
 */
package app.net

import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.Request

abstract class BaseUrlCallFactory : Call.Factory {
    companion object {
        const val NEW_BASE_URL_TAG = "NewBaseUrl"
    }

    @JvmField
    var delegate: Call.Factory? = null

    /**
     * A null from resolveBaseUrl keeps the original URL. setDelegate must run before any call,
     * since delegate!! throws when it is unset.
     */
    override fun newCall(request: Request): Call {
        val headerNewBaseUrl = request.header(NEW_BASE_URL_TAG)
        headerNewBaseUrl?.let {
            val newBaseUrl = resolveBaseUrl(it, request)
            newBaseUrl?.let {
                val newRequest = request.newBuilder()
                    .url(newBaseUrl)
                    .build()
                return delegate!!.newCall(newRequest)
            }
        }
        return delegate!!.newCall(request)
    }

    fun setDelegate(delegate: Call.Factory) {
        this.delegate = delegate
    }

    abstract fun resolveBaseUrl(
        tag: String,
        request: Request
    ): HttpUrl?
}
