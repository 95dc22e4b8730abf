/*
 * Home-screen toolbar that shows the shop name and a button for changing the app language. A click
 * opens LanguageDialog, and a choice that differs from the current language is passed to a
 * LanguagePresenterImpl built around the attached LanguageView. setLanguageView must be called
 * before the first click; otherwise the click only logs and returns. refreshUserInfo fills in the
 * shop name and relabels the button.
 */
package com.dorlalio.group.module.home.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dorlalio.group.R

import ui.language.dialog.LanguageDialog
import data.language.LanguagePresenterImpl
import data.language.LanguageView
import app.ui.binding.HomeToolbarBinding
import app.ui.ext.AppUtils
import app.ui.ext.LanguageUtils
import app.ui.ext.logWithTag
import app.ui.ext.stringRes

class HomeToolBarItem : LinearLayout {

    private val viewBinding = HomeToolbarBinding.inflate(LayoutInflater.from(context),this)

    /**
     * The presenter is first used only from a dialog selection, after showLanguageChooser has
     * checked baseLanguageView. The first result is cached, including null, and a later
     * setLanguageView does not replace it.
     */
    private val languagePresenter:LanguagePresenterImpl? by lazy {
        if(baseLanguageView != null){
            return@lazy LanguagePresenterImpl(baseLanguageView!!)
        }else{
            return@lazy null
        }
    }

    var baseLanguageView:LanguageView? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    init {
        orientation = LinearLayout.VERTICAL
        viewBinding.homeChangeLanguage.setOnClickListener {
            showLanguageChooser()
        }
    }

    fun showLanguageChooser(){
        if (baseLanguageView == null) {
            logWithTag("HomeToolBarItem", "HomeToolBarItem activity no implements BaseLanguageView")
            return
        }
        LanguageDialog(context).setListener(object : LanguageDialog.OnLanguageSelectedListener {
            override fun onLanguageSelected(language: String) {
                val oldLanguage = LanguageUtils.getCurrentLanguage()
                // Picking the language already in use returns early, so no change request is sent.
                if(oldLanguage == language){
                    return
                }

                languagePresenter?.changeLanguage(language)
            }
        }).show()

    }

    fun setLanguageView(languageView: LanguageView?){
        baseLanguageView = languageView
    }

    fun refreshUserInfo() {
        val user = AppUtils.getUser()
        // With no stored user, the previously shown shop name stays.
        if (user != null) {
            viewBinding.homeShopName.text = user.shop_name
        }
        // The label is set on a later pass of the view's message queue and read through stringRes,
        // so a refresh after a language change shows the new text.
        post {
            viewBinding.homeChangeLanguage.text = stringRes(R.string.切换语言)
        }

    }

}
