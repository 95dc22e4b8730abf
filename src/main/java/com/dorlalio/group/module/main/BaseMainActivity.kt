/*
 * Shared start-up for the main screen: it logs the current language and has the presenter load the
 * user unless the launching intent's come_from extra is login.
 */
package com.dorlalio.group.module.main

import android.content.Intent

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.group.app.DorlaLioActivity
import app.user2.UserPresenter
import app.user2.UserView
import app.ui.ext.LanguageUtils

abstract class BaseMainActivity<P : UserPresenter, VB : ViewBinding> : DorlaLioActivity<P, VB>(), UserView {

    override fun initData() {
        LogUtils.iTag("MainActivity", "当前语言${LanguageUtils.getCurrentLanguage()}")
        if (intent.getStringExtra("come_from") == "login") {
        } else {
            presenter.loadUser()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A language change finishes this screen and starts MainActivity afresh with data set to
        // update_language, which MainActivity reads to skip its update check.
        if ("update_language" == intent?.action) {
            finish()
            val backIntent = Intent(this, MainActivity::class.java)
            backIntent.putExtra("data", "update_language")
            startActivity(backIntent)
        }
    }
}
