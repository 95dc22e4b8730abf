/*
 * Forwarding source that adds up the bytes read and reports the running total to the body's
 * listener after each read.
 */
package app.net

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class ProgressSource(
    source: Source,
    private val progressBody: ProgressResponseBody
) : ForwardingSource(source) {

    private var totalBytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val bytesRead = super.read(sink, byteCount)
        // End of stream (-1) adds nothing and sets done: reads of 8192, then 2000, then -1 report
        // 8192, 10192, and 10192 with done true.
        totalBytesRead += if (bytesRead != -1L) bytesRead else 0
        progressBody.listener?.onProgress(
            progressBody.request.url.toString(),
            totalBytesRead,
            progressBody.responseBody.contentLength(),
            bytesRead == -1L,
            null
        )
        return bytesRead
    }
}
