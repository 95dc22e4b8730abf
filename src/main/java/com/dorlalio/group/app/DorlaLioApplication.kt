/*
 * Application subclass that wraps the base context with the saved locale and keeps itself in the
 * companion's application field for static access. onCreate resets the push flag, installs the
 * crash handler, applies the language, sets up HTTP, clears stored config and update state, and
 * sets image placeholders and the log tag. Upload, location and push setup are grouped in
 * initSdks, which onCreate does not call. The companion's init block registers
 * SmartRefreshLayout's default header and footer creators once, when the class is initialized.
 */
package com.dorlalio.group.app

import android.content.Context
import android.content.res.Configuration
import app.base.AppLifecycleCallbacks
import app.base.ui.ActivityLifecycleTracker
import app.crash.CrashHandler
import app.image.ImageLoader
import app.location.LocationHelper
import app.network.HttpHelper
import app.network.UrlHelper
import app.push.PushInitializer
import app.ui.ext.AppUtils
import app.ui.ext.LanguageUtils
import app.util.FileUtils
import cn.jpush.android.api.JPushInterface
import com.dorlalio.group.R
import com.dorlalio.group.bean.push.PushInfoBean
import com.dorlalio.group.utils.EGetSSPUtils
import com.dorlalio.library.base.base.BaseApplication
import com.dorlalio.library.upload.UploadManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.blankj.utilcode.util.LogUtils

class DorlaLioApplication : BaseApplication() {
    override fun createActivityCallbacks(): ActivityLifecycleTracker {
        return AppLifecycleCallbacks()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(LanguageUtils.wrapContext(base))
        // Assigned here as well as in onCreate, so getInstance works as soon as attachBaseContext
        // returns, before onCreate runs.
        application = this
    }

    fun initCrashHandler() {
        // When no external crash directory is returned, the default uncaught-exception handler is
        // left unchanged.
        FileUtils.getExternalFilePath(this, "Crash")?.let { crashDir ->
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler(crashDir))
        }
    }

    fun initHttp() {
        HttpHelper.initHttp()
    }

    fun initLocation() {
        LocationHelper.initIfNeeded(this, 1)
    }

    fun initSdks() {
        initUploadManager()
        initLocation()
        initJPush()
    }

    fun initUploadManager() {
        // Any image host that UrlHelper does not treat as production counts as test and selects
        // the test bucket and endpoint. A non-null objectStore overrides the endpoint in both
        // cases.
        val isTestHost = !UrlHelper.isProductionUrl(UrlHelper.imageHost)
        val bucket = if (isTestHost) "jddtest" else "images-shop-host"
        val ossEndpoint = UrlHelper.objectStore ?: if (isTestHost) {
            "https://oss-cn-hongkong.aliyuncs.com"
        } else {
            "https://oss-ap-southeast-1.aliyuncs.com"
        }
        UploadManager.instance.init(this, isTestHost, 1)
            .configureOss(
                bucket,
                UrlHelper.uploadCredentialUrl,
                ossEndpoint,
                UrlHelper.imageHost,
                isTestHost
            )
    }

    /**
     * 应用语言
     */
    fun applyLocale() {
        // The saved language wins, the system language comes next, and if both are null the locale
        // is left untouched.
        val language = LanguageUtils.getSavedLanguageOrDefault(this, null)
            ?: LanguageUtils.getSystemLanguage()
        language?.let { LanguageUtils.setLanguage(this, it) }
    }

    fun initCoreState() {
        AppUtils.clearHuaweiConfig()
        AppUtils.clearStoreUpdate()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the saved or system language after any configuration change, including a
        // system locale change.
        applyLocale()
    }

    override fun onCreate() {
        super.onCreate()
        application = this

        // Reset to false on every process start.
        EGetSSPUtils.putBoolean("push_init", false)

        initCrashHandler()

        applyLocale()
        initHttp()

        initCoreState()

        ImageLoader.setDefaults(
            R.mipmap.default_img,
            R.mipmap.default_img,
            R.mipmap.default_img
        )
        // set log tag
        LogUtils.getConfig().setGlobalTag("MainApp")
    }


    companion object {
        /**
         * Reading it before attachBaseContext assigns it throws
         * UninitializedPropertyAccessException; initJPush and getInstance both depend on it.
         */
        lateinit var application: DorlaLioApplication

        init {
            // 设置全局默认配置
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(
                    R.color.transparent,
                    R.color.color_333333
                ) //全局设置主题颜色
                ClassicsHeader(context)
            } //指定为经典Header

            //设置全局的Footer构建器
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                //指定为经典Footer
                ClassicsFooter(context)
                    .setDrawableSize(20f)
            }
        }

        /**
         * 获取当前Application的对象
         *
         * @return 当前Application的对象
         */
        fun getInstance(): DorlaLioApplication {
            return application
        }

        /**
         * 初始化极光推送*/
        fun initJPush() {
            // The stored ID is cleared first and then replaced with whatever JPushInterface
            // reports right after init, so the log shows the value read at that moment.
            AppUtils.savePushId(PushInfoBean.PUSH_TYPE_JG, null)
            PushInitializer.init(application, false)
            AppUtils.savePushId(
                PushInfoBean.PUSH_TYPE_JG,
                JPushInterface.getRegistrationID(application)
            )
            LogUtils.iTag("JPush", "注册成功，registerId为：" + AppUtils.getPushId(PushInfoBean.PUSH_TYPE_JG))
        }
    }
}
