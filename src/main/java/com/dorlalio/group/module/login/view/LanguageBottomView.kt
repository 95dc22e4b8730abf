/*
 * Shows three language buttons, marks the active one and reports changes. languageCurrent holds
 * the active code ("cn", "en" or "ca"), and updateLanguage is the only method that sets both it
 * and the selected flags. A click calls updateLanguage and then the listener, but only when the
 * code differs, so tapping the active language does nothing. On construction the starting language
 * comes from LanguageUtils and the listener is not called.
 */
package com.dorlalio.group.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.dorlalio.group.R
import app.ui.binding.LanguageSwitchBinding
import app.ui.ext.LanguageUtils

class LanguageBottomView : ConstraintLayout {
    var bind: LanguageSwitchBinding

    /**
     * Only one listener is kept; a later call to setLanguageChangeListener replaces it.
     */
    private var languageChangeListener: ((String) -> Unit)? = null

    /**
     * The constructor overwrites "cn". Writing this field from outside does not change which
     * button is selected.
     */
    var languageCurrent = "cn"

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_language_bottom, this)
        bind = LanguageSwitchBinding.bind(rootView)
        bind.ivCn?.setOnClickListener { onLanguageCnClick(it) }
        bind.ivEn?.setOnClickListener { onLanguageEnClick(it) }
        bind.ivKm?.setOnClickListener { onLanguageCaClick(it) }

        // If the saved-language lookup with a null default gives null, the system language is
        // used; otherwise the current language is used.
        if (LanguageUtils.getSavedLanguageOrDefault(context,null) == null){
            updateLanguage(LanguageUtils.getSystemLanguage())
        }else{
            updateLanguage(LanguageUtils.getCurrentLanguage())
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_language_bottom, this)
        bind = LanguageSwitchBinding.bind(rootView)
        bind.ivCn?.setOnClickListener { onLanguageCnClick(it) }
        bind.ivEn?.setOnClickListener { onLanguageEnClick(it) }
        bind.ivKm?.setOnClickListener { onLanguageCaClick(it) }

        if (LanguageUtils.getSavedLanguageOrDefault(context,null) == null){
            updateLanguage(LanguageUtils.getSystemLanguage())
        }else{
            updateLanguage(LanguageUtils.getCurrentLanguage())
        }
    }

    fun setLanguageChangeListener(l: (String) -> Unit) {
        languageChangeListener = l
    }

    private fun onLanguageCnClick(v: View) {
        if (languageCurrent != "cn") {
            updateLanguage("cn")
            languageChangeListener?.invoke("cn")
        }
    }

    private fun onLanguageEnClick(v: View) {
        if (languageCurrent != "en") {
            updateLanguage("en")
            languageChangeListener?.invoke("en")
        }
    }

    /**
     * The ivKm button reports "ca".
     */
    private fun onLanguageCaClick(v: View) {
        if (languageCurrent != "ca") {
            updateLanguage("ca")
            languageChangeListener?.invoke("ca")
        }
    }

    private fun updateLanguage(language: String) {
        languageCurrent = language
        // Any unknown code falls to index 2. For example "fr" selects the third child while
        // languageCurrent stays "fr", so a tap on ivKm still goes through and fires "ca".
        val selectPos = when (language) {
            "cn" -> 0
            "en" -> 1
            "ca" -> 2
            else -> 2
        }
        // Child order in contentLayout must match cn, en, ca. Any child at index 3 or later is
        // never selected.
        bind.contentLayout?.children?.forEachIndexed { index, view ->
            view.isSelected = index == selectPos
        }
    }
}
