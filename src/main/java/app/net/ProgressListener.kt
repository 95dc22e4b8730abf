package app.net

/**
 * Download progress callback; this code always passes null for tag.
 */
interface ProgressListener {

    /**
     * @param url 请求地址
     * @param bytesRead 当前大小
     * @param contentLength 总大小
     * @param done 是否完成
     * @param tag 标记
     */
    fun onProgress(
        url: String?,
        bytesRead: Long,
        contentLength: Long,
        done: Boolean,
        tag: Any?
    )
}
