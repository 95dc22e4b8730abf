/*
 * Wraps an OkHttp response body so that reading it reports download progress. Length and type come
 * from the wrapped body, while source() reads through a ProgressSource that notifies the listener.
 */
package app.net

import okhttp3.MediaType
import okhttp3.Request
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import okio.Source

open class ProgressResponseBody (
    internal val request: Request,
    responseBody: ResponseBody?,
    internal val listener: ProgressListener?
) : ResponseBody() {

    private var bufferedSource : BufferedSource? =null

    /**
     * A null body fails here, at construction, with a NullPointerException.
     */
    internal val responseBody: ResponseBody = responseBody!!

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun source(): BufferedSource {

        // The buffered source is built once and then reused, so every reader shares one stream and
        // one running byte count.
        if (bufferedSource == null) {
            bufferedSource = wrapSource(responseBody.source())?.let { it.buffer() }
        }
        return bufferedSource!!
    }

    fun wrapSource(source: Source): Source? {
        return ProgressSource(source, this@ProgressResponseBody)
    }
}
