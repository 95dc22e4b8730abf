/*
 * Applies a locale and an optional font scale to contexts and resources, with one path for API 24
 * and later (locale lists) and one for older releases. applyLocale returns the context to use.
 * createLocaleResources builds standalone resources. updateLocale changes resources in place.
 * refreshLocale updates both a context and its application context.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.webkit.WebView
import java.util.Locale

object LocaleUtils {

    fun applyLocale(
        context: Context?,
        locale: Locale?,
        fontScale: Float? = null,
    ): Context? {
        // A null context or locale returns the input unchanged, without applying fontScale either.
        if (context == null) return context
        if (locale == null) return context

        val resources = context.resources
        val configuration = resources.configuration
        if (fontScale != null) {
            configuration.fontScale = fontScale
        }

        // On API 24 and later, the change lives only in the returned context, and the process-wide
        // default LocaleList is also set, so callers must use what is returned. Older releases
        // update the resources in place and return the same context.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale)
            configuration.locales = LocaleList(locale).also { LocaleList.setDefault(it) }
            context.createConfigurationContext(configuration)
        } else {
            configuration.locale = locale
            resources.updateConfiguration(configuration, resources.displayMetrics)
            context
        }
    }

    fun createLocaleResources(context: Context, locale: Locale): Resources {
        val baseResources = context.resources
        // Copying the configuration leaves the context's own resources in their locale, but on API
        // 24 and later, setting the default LocaleList is still a global side effect.
        val configuration = Configuration(baseResources.configuration).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setLocale(locale)
                setLocales(LocaleList(locale).also { LocaleList.setDefault(it) })
            } else {
                this.locale = locale
            }
        }

        return Resources(baseResources.assets, baseResources.displayMetrics, configuration)
    }

    fun getSystemLocale(): Locale {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Reads the system resources, so an in-app locale override does not change the result;
            // on API 24 and later only the first preferred locale is returned.
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }
    }

    fun updateLocale(
        context: Context?,
        locale: Locale?,
        fontScale: Float?
    ) {
        context ?: return

        locale ?: return

        val configuration = context.resources.configuration
        if (fontScale != null) {
            configuration.fontScale = fontScale
        }

        configuration.setLocale(locale)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Unlike applyLocale and createLocaleResources, this path never sets the default
            // LocaleList.
            configuration.setLocales(LocaleList(locale))
        }

        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }

    fun refreshLocale(context: Context?, locale: Locale?, fontScale: Float? = null) {
        try {
            // A null context makes this throw, which is swallowed; both updateLocale calls below
            // then return early on null.
            WebView(context!!).destroy()
        } catch (_: Exception) {
        }

        updateLocale(context, locale, fontScale)
        // The application context is updated too, so resources fetched through it use the same
        // locale and font scale.
        updateLocale(context?.applicationContext, locale, fontScale)
    }
}
