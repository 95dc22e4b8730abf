/*
 * Builds one shared Retrofit service factory on OkHttp, Gson and RxJava 3, and adds per-key
 * download progress reporting. Callers first pass in the base URL, timeouts, extra interceptors,
 * an optional call factory and a Gson hook through configure or one of its shorter forms. The
 * Retrofit is then built on the first create call. Every response body is wrapped so progress
 * reaches whichever listener is registered under the reported key. That listener is dropped once
 * the transfer reports done.
 */
package com.dorlalio.library.network

import app.net.BaseUrlCallFactory
import app.net.ProgressListener
import app.net.ProgressResponseBody
import com.google.gson.GsonBuilder
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Singleton holding one lazily built Retrofit; configure must run before the first create call,
 * since later configuration never reaches the already built instance.
 */
class HttpManager private constructor() {

    /**
     * Concurrent map, because registration and progress callbacks can run on different threads.
     */
    private val progressListeners: ConcurrentHashMap<String, ProgressListener> = ConcurrentHashMap()

    /**
     * Read only when the lazy Retrofit is first built, so calling create before any configure
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var baseUrl: String

    // Called with (1, gsonBuilder, null) before the Gson instance is created
    private var gsonConfigurator: ((Int, Any?, Any?) -> Unit)? = null
    private var baseUrlCallFactory: BaseUrlCallFactory? = null
    /**
     * Append-only: every configure call adds to this list and nothing clears it.
     */
    private val interceptors: ArrayList<Interceptor> = ArrayList()

    /**
     * A null key or listener is ignored, and a repeated key replaces the earlier listener.
     */
    fun addProgressListener(key: String?, listener: ProgressListener?) {
        if (key == null) return
        if (listener == null) return
        progressListeners[key] = listener
    }

    /**
     * Each response keeps its status and headers, but its body is swapped for a
     * ProgressResponseBody that reports reads to the dispatcher below.
     */
    fun createProgressInterceptor(): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()
                val originalResponse = chain.proceed(request)

                return originalResponse.newBuilder()
                        .body(ProgressResponseBody(request, originalResponse.body, createProgressListener(originalResponse.body)))
                        .build()
            }
        }
    }

    /**
     * Looks the listener up by the key on every callback, so a listener registered mid-transfer
     * still receives later updates.
     */
    private fun createProgressListener(body: ResponseBody?): ProgressListener {
        return object : ProgressListener {
            override fun onProgress(key: String?, bytesRead: Long, contentLength: Long, done: Boolean, tag: Any?) {
                if (key.isNullOrEmpty()) return
                val listener = progressListeners[key]
                if (listener != null) {
                    listener.onProgress(key, bytesRead, contentLength, done, tag)
                    // Removing on done makes each registration one-shot; further reports for that
                    // key go nowhere until a listener is added again.
                    if (done) {
                        progressListeners.remove(key)
                    }
                }
            }
        }
    }

    //创建Retrofit
    private fun buildRetrofit(baseUrl: String, replaceUrl: Boolean = false): Retrofit {
        // Configured interceptors are added before the progress interceptor, so they see the
        // already wrapped body.
        val client = OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(readTimeout, TimeUnit.MILLISECONDS)
                .writeTimeout(writeTimeout, TimeUnit.MILLISECONDS)
                .apply {
                    this@HttpManager.interceptors.forEach {
                        addInterceptor(it)
                    }
                }
                .addInterceptor(createProgressInterceptor())
                .build()

        val gsonBuilder = GsonBuilder()
        // setLenient is applied after the hook, so lenient parsing stays on whatever the hook
        // sets.
        gsonConfigurator?.invoke(0x01, gsonBuilder, null)

        val gson = gsonBuilder.setLenient().create()

        val retrofitBuilder = Retrofit
                .Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))

        // The call factory receives the built client as its delegate before being handed to the
        // Retrofit builder.
        baseUrlCallFactory?.also {
            it.setDelegate(client)
            retrofitBuilder.callFactory(it)
        }

        return retrofitBuilder.build()
    }

    fun <T> create(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }

    /**
     * Built once, from whatever baseUrl and settings exist at first access.
     */
    private val retrofitClient: Retrofit by lazy { buildRetrofit(baseUrl) }

    private val retrofit: Retrofit
        get() = retrofitClient

    /**
     * Replaces URL, timeouts, call factory and Gson hook, but appends interceptors.
     */
    fun configure(
            baseUrl: String,
            connectTimeout: Long,
            readTimeout: Long,
            writeTimeout: Long,
            interceptors: List<Interceptor>?,
            baseUrlCallFactory: BaseUrlCallFactory?,
            gsonConfigurator: ((Int, Any?, Any?) -> Unit)?
    ) {
        this.baseUrl = baseUrl
        HttpManager.connectTimeout = connectTimeout
        HttpManager.readTimeout = readTimeout
        HttpManager.writeTimeout = writeTimeout
        // With null nothing is added; calling twice with the same list adds each interceptor
        // twice.
        if (interceptors != null) {
            this.interceptors.addAll(interceptors)
        }
        this.baseUrlCallFactory = baseUrlCallFactory
        this.gsonConfigurator = gsonConfigurator
    }


    /**
     * Keeps the current write timeout and the Gson hook already set.
     */
    fun configureTimeouts(
            baseUrl: String,
            connectTimeout: Long,
            readTimeout: Long,
            interceptors: List<Interceptor>?,
            baseUrlCallFactory: BaseUrlCallFactory?
    ) {
        configureWithWriteTimeout(baseUrl, connectTimeout, readTimeout, interceptors, baseUrlCallFactory, this.gsonConfigurator)
    }


    fun configureWithWriteTimeout(
            baseUrl: String,
            connectTimeout: Long,
            readTimeout: Long,
            interceptors: List<Interceptor>?,
            baseUrlCallFactory: BaseUrlCallFactory?,
            gsonConfigurator: ((Int, Any?, Any?) -> Unit)?
    ) {
        // Passes the stored writeTimeout, not a value from the caller.
        configure(baseUrl, connectTimeout, readTimeout, writeTimeout, interceptors, baseUrlCallFactory, gsonConfigurator)
    }


    /**
     * Reuses the stored connect and read timeouts, 30000 ms each unless changed earlier.
     */
    fun configureDefaultTimeouts(
            baseUrl: String,
            interceptors: List<Interceptor>?,
            baseUrlCallFactory: BaseUrlCallFactory?
    ) {
        configureTimeouts(baseUrl, connectTimeout, readTimeout, interceptors, baseUrlCallFactory)
    }

    companion object {

        /**
         * Milliseconds: 30 * 1000 = 30000 ms, i.e. 30 seconds.
         */
        private var connectTimeout: Long = 30 * 1000

        private var readTimeout: Long = 30 * 1000

        private var writeTimeout: Long = 30 * 1000

        val instance: HttpManager by lazy { HttpManager() }
    }

}
