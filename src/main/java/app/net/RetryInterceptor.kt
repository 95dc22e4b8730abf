package app.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 连接失败重试
 */
open class RetryInterceptor(var maxRetries: Int) : Interceptor {

    /**
     * Retries failed attempts until canRetry or shouldRetryOn says stop, then rethrows the last
     * exception or returns the last response.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var i = 0
        while (true) {
            var response: Response? = null
            try {
                response = chain.proceed(request)
            } catch (e: Exception) {
                if (!canRetry(i) || !shouldRetryOn(chain, null, e)) {
                    throw e
                }
                i++
                continue
            }
            if (response != null || !canRetry(i)) {
                if (response!!.isSuccessful
                    || !canRetry(i)
                    || !shouldRetryOn(chain, response, null)
                ) {
                    return response
                }
            }
            // The response retried is closed, so its body and connection are freed.
            response?.close()
            i++
        }
    }

    /**
     * 判断是否要重试
     * @param i 当前已重试次数
     * @return 是否重试
     */
    fun canRetry(i: Int): Boolean {
        // With i starting at 0, maxRetries 2 allows retries after the attempts at i 0 and 1.
        return i < maxRetries
    }

    /**
     * 重试条件处理
     * @param chain 拦截器调用链
     * @param response 请求结果
     * @param e     异常信息
     * @return 是否重试
     */
    open fun shouldRetryOn(chain: Interceptor.Chain, response: Response?, e: Exception?): Boolean {
        // The default never retries; subclasses decide which errors or responses qualify.
        return false
    }
}
