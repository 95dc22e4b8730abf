/*
 * Opens a URL in a WebView with JavaScript, DOM storage and geolocation turned on, and mirrors the
 * page's loading progress and title in the screen. start() puts the URL in the "webview_url"
 * extra. initData reads that extra, wipes the cookie store and writes language and token cookies
 * before loading, so the first request already carries them. Back presses walk the WebView
 * history, but the screen closes once the first URL is shown again.
 */
package com.dorlalio.group.module.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.group.app.DorlaLioActivity
import app.ui.binding.WebViewBinding
import app.ui.ext.AppUtils
import app.ui.ext.LanguageUtils
import shop.presenter.ShopPresenter
import shop.presenter.ShopPresenterImpl
import shop.presenter.ShopView
import okhttp3.Cookie

class WebViewActivity : DorlaLioActivity<ShopPresenter, WebViewBinding>(), ShopView {


    companion object {
        /**
         * A null url is passed through unchanged, and initData then loads an empty string.
         */
        fun start(context: Context, url: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("webview_url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Holds the URL the screen was opened with; goBack compares the current history entry against
     * it.
     */
    private var url: String? = null


    override fun createPresenter(): ShopPresenter {
        return ShopPresenterImpl(this)
    }

    override fun createBinding(): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebClients() {
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Safe calls let the code run when the binding has no progress view. The bar is
                // shown from onPageStarted until onPageFinished.
                binding.webViewProgress?.isVisible = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.webViewProgress?.isVisible = true
            }
        }
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.webViewProgress?.setProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                // The title the page reports becomes the activity title.
                this@WebViewActivity.setTitle(title)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {
        val settings = binding.webView.settings
        //是否启用javascript
        settings.javaScriptEnabled = true
        //文件访问开关
        settings.allowFileAccess //是否允许应用程序设置包含文件访问的WebView

        //是否启用数据库访问
        settings.databaseEnabled = true
        // 启用地理定位
        settings.setGeolocationEnabled(true)

        // 开启 DOM storage API 功能
        settings.domStorageEnabled = true

        //将图片调整到适合WebView大小
        settings.loadWithOverviewMode = true
        //调整到适合WebView的大小
        settings.useWideViewPort = true
        //设置默认缩放字体大小
        settings.textZoom = 100

        //设置 缓存模式
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        val agent: String = settings.userAgentString
        // The WebView's default agent goes through AppUtils.appendUserAgent and then gets a fixed
        // suffix. The result is logged and set on this WebView's settings.
        val userAgent: String = AppUtils.appendUserAgent(agent) + " com.webframe.android"
        LogUtils.dTag(WebViewActivity::class.java.simpleName, userAgent)
        settings.userAgentString =
            userAgent


    }


    /**
     * Writes the same name/value pair twice, with path "/" on both copies and a different fixed
     * domain on each, and registers both copies against the page URL.
     */
    private fun setDomainCookies(cookieManager : CookieManager,key:String,value:String,url : String){
        var builder  = Cookie.Builder()
        builder.name(key)
        builder.value(value)
        builder.path("/")
        builder.domain("shopsite.example")
        cookieManager.setCookie(
            url,builder.build(). toString()
        )
        builder  = Cookie.Builder()
        builder.name(key)
        builder.value(value)
        builder.path("/")
        builder.domain("shopsite-intl.example")
        cookieManager.setCookie(
            url,builder.build(). toString()
        )
    }

    private fun syncCookies(url: String?) {
        val pageUrl = url ?: return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(binding.webView, true)

        // Every stored cookie is deleted, not only the ones this screen writes, before the fresh
        // ones are added.
        cookieManager.removeSessionCookies(null)
        cookieManager.removeAllCookies(null)

        val map = HashMap<String, String>()
        val language =
            LanguageUtils.getSavedLanguageOrDefault(this, LanguageUtils.getSystemLanguage())
        // Missing values still produce cookies, because language falls back to "en" and token to
        // an empty string. Two keys across two domains therefore always give four setCookie calls.
        map["KT-LANG"] = language ?: "en"
        val token = AppUtils.getToken()
        map["KT-TOKEN"] = token ?: ""

        for ((key, value) in map) {
            setDomainCookies(cookieManager,key,value,pageUrl)
        }
        //刷新cookie
        cookieManager.flush()

        LogUtils.dTag("WebViewActivity", "cookies synced")
    }


    override fun onViewReady() {
        super.onViewReady()
        configureWebSettings()
        setupWebClients()
    }

    override fun initData() {
        url = intent.getStringExtra("webview_url")
        syncCookies(url)

        binding.webView.loadUrl(url ?: "")
    }

    /**
     * Suppose the history is A then B, with A as url. Back on B returns to A. Back on A finishes
     * the screen because A equals url, even when the WebView still reports that it can go back.
     * When the WebView cannot go back, the base class handles the press.
     */
    override fun goBack() {
        if (binding.webView.canGoBack()) {
            val history = binding.webView.copyBackForwardList()
            if (history.size > 0) {
                // the page opened first is still shown: leave instead of going back
                if (url == history.getItemAtIndex(history.currentIndex).url) {
                    finish()
                } else {
                    binding.webView.goBack()
                }
            } else {
                binding.webView.goBack()
            }
        } else {
            super.goBack()
        }
    }


}
