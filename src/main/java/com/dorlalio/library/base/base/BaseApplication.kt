/*
 * Sets up the process. attachBaseContext wraps the base context with the overridable locale and
 * font scale and then installs MultiDex. onCreate initializes the utility library and the toast
 * library with a black rounded style, then registers an activity lifecycle tracker that subclasses
 * may replace. getResources pins the font scale at 1.0 whenever the configuration holds another
 * value.
 */
package com.dorlalio.library.base.base

import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.multidex.MultiDex
import app.base.ui.ActivityLifecycleTracker
import app.util.LocaleUtils
import app.util.SettingsUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.BlackToastStyle
import java.util.Locale

open class BaseApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(
            LocaleUtils.applyLocale(base, getLocale(base), getFontScale())
        )
        // Installed after super.attachBaseContext, since MultiDex needs the attached base context.
        MultiDex.install(this)
    }

    protected open fun getLocale(context: Context?): Locale? {
        return null
    }

    protected open fun getFontScale(): Float? {
        return null
    }

    protected open fun initLibraries() {
        ToastUtils.init(this)
        ToastUtils.setStyle(ToastStyle())
    }

    // 提供一个可覆写的 ActivityLifecycleCallbacks 实例创建方法，子类可以返回自定义的实现。
    protected open fun createActivityCallbacks(): ActivityLifecycleTracker {
        return ActivityLifecycleTracker()
    }

    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        // Example: with a configuration font scale of 1.3, resources are rebuilt through
        // SettingsUtils.applyFontScale at 1.0; at exactly 1.0 the original object is returned.
        // This check runs on every call.
        if (resources.configuration.fontScale != 1.0f) {
            return SettingsUtils.applyFontScale(this, super.getResources(), 1.0f)
        }
        return resources
    }

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        initLibraries()
        // Registered after initLibraries, so an overridden initLibraries finishes before any
        // activity is tracked.
        registerActivityLifecycleCallbacks(createActivityCallbacks())
    }

    class ToastStyle : BlackToastStyle() {
        override fun getTextColor(context: Context?): Int = Color.WHITE
        override fun getBackgroundDrawable(context: Context?): Drawable = GradientDrawable().apply {
            setColor(Color.parseColor("#000000"))
            // The corner radius is 8dp and the text size is 14dp. Both need a non-null context.
            cornerRadius =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context!!.resources.displayMetrics)
        }

        override fun getTextSize(context: Context?): Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 14f, context!!.resources.displayMetrics
        )
    }
}
