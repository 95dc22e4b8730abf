/*
 * Screen for choosing one of three languages, "cn", "en" and "ca", before moving on.
 * selectLanguage clears every item, highlights the chosen one, stores its code and redraws the
 * title and button in that language as a preview. Only goToNext passes the choice to the
 * presenter, with startMain and callApi both false. initData starts from the presenter's stored
 * key and falls back to "cn".
 */
package com.dorlalio.group.module.language

import android.view.ViewGroup
import android.widget.TextView

import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity

import data.language.LanguagePresenter
import data.language.LanguagePresenterImpl
import data.language.LanguageView
import app.ui.binding.LanguageChooseBinding
import app.ui.ext.LanguageUtils
import app.util.LocaleUtils

class ChooseLanguageActivity : DorlaLioActivity<LanguagePresenter, LanguageChooseBinding>(), LanguageView {

    /**
     * Holds the code last passed to selectLanguage; goToNext submits this value.
     */
    private var selectedLanguage: String = "cn"

    override fun createBinding(): LanguageChooseBinding {
        return LanguageChooseBinding.inflate(layoutInflater)
    }

    override fun createPresenter(): LanguagePresenter = LanguagePresenterImpl(this)

    override fun onViewReady() {
        super.onViewReady()
        binding.apply {
            chooseLanguageCn.setOnClickListener { selectLanguage("cn") }
            chooseLanguageEn.setOnClickListener { selectLanguage("en") }
            chooseLanguageCa.setOnClickListener { selectLanguage("ca") }
            chooseLanguageOk.setOnClickListener { goToNext() }
        }
    }

    override fun initData() {
        selectLanguage(presenter.getLanguageKey() ?: "cn")
    }

    fun goToNext() {
            presenter.changeLanguage(selectedLanguage, startMain = false, callApi = false)
    }

    fun selectLanguage(code: String) {
        binding.apply {
            setItemSelected(chooseLanguageCn)
            setItemSelected(chooseLanguageEn)
            setItemSelected(chooseLanguageCa)
            // Any code other than "en" or "ca" highlights the cn item, but selectedLanguage still
            // stores the code as given. For example, "fr" highlights cn and stores "fr".
            when (code) {
                "en" -> setItemSelected(chooseLanguageEn, true)
                "ca" -> setItemSelected(chooseLanguageCa, true)
                else -> setItemSelected(chooseLanguageCn, true)
            }
            selectedLanguage = code
            updateTexts()
        }
    }

    /**
     * Sets the selected state on the group and its direct TextView children only; deeper
     * descendants are not changed. The default of false is used to clear an item.
     */
    fun setItemSelected(group: ViewGroup, selected: Boolean = false) {
        group.isSelected = selected
        for (i in 0 until group.childCount) {
            group.getChildAt(i).let {
                if (it is TextView) {
                    it.isSelected = selected
                }
            }
        }
    }

    fun updateTexts() {
        val locale = LanguageUtils.toLocale(selectedLanguage)
        // Texts are read from resources built for the chosen locale, so the preview changes
        // language without going through the presenter.
        val resources = LocaleUtils.createLocaleResources(this, locale)
        binding.chooseLanguageTitle.text = resources.getText(R.string.选择您使用的语言)
        binding.chooseLanguageOk.text = resources.getText(R.string.下一步)
    }
}
