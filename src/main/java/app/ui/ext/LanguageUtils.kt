package app.ui.ext

import android.content.Context
import app.util.LocaleUtils
import com.dorlalio.group.utils.EGetSSPUtils
import java.util.Locale

/**
 * The app language: "cn" (Chinese), "en" (English) or "ca" (Khmer), saved under the key "language"
 * in the app's preferences (named after the package).
 */
object LanguageUtils {
    private const val KEY = "language"

    /**
     * Any code not listed, including "en", maps to English.
     */
    fun toLocale(code: String): Locale = when (code) {
        "cn" -> Locale.SIMPLIFIED_CHINESE
        "ca" -> Locale("km", "KH")
        else -> Locale.ENGLISH
    }

    /** The system language as one of the app's codes. */
    fun getSystemLanguage(): String = when (LocaleUtils.getSystemLocale().language) {
        "zh" -> "cn"
        "km" -> "ca"
        else -> "en"
    }

    /**
     * An empty saved value counts as unset, the same as nothing saved.
     */
    fun getSavedLanguageOrDefault(context: Context?, default: String?): String? =
        EGetSSPUtils.getStringWithDefault(KEY, default)?.takeIf { it.isNotEmpty() } ?: default

    /**
     * With no saved language, the app follows the system language.
     */
    fun getCurrentLanguage(): String = getSavedLanguageOrDefault(null, null) ?: getSystemLanguage() ?: "en"

    fun getLocale(context: Context?): Locale = toLocale(getCurrentLanguage())

    /** Whether lists show a second line under a name (a place's address): in every language the app has. */
    fun showSecondaryText(context: Context): Boolean = true

    /** Saves the language and applies it to the given context and to the application. */
    fun setLanguage(context: Context, code: String) {
        EGetSSPUtils.putString(KEY, code)
        val locale = toLocale(code)
        // Sets the process default so formatting without an explicit locale follows the choice.
        Locale.setDefault(locale)
        LocaleUtils.updateLocale(context, locale, null)
        // Both contexts are updated, so resources read through either one use the new language.
        LocaleUtils.updateLocale(context.applicationContext, locale, null)
    }

    /**
     * Applies the saved language to the base context. It runs before the app's preference helpers
     * are ready, so it reads the preferences file itself.
     */
    fun wrapContext(base: Context?): Context? {
        base ?: return null
        // This is the same file and key that EGetSSPUtils writes. With nothing saved, the context
        // is returned unchanged and the system language applies.
        val code = base.getSharedPreferences(base.packageName, Context.MODE_PRIVATE).getString(KEY, null)
            ?: return base
        return LocaleUtils.applyLocale(base, toLocale(code), null)
    }
}
