/*
 * A login screen that collects a phone number and password and hands login to LoginPresenter. The
 * presenter reads the input through getMobile and getPassword, and this activity implements the
 * LoginView callbacks fillAccount, showError and navigateHome. initData wires every listener and
 * asks the presenter for a saved phone. Login is gated on the policy checkbox and a phone check,
 * and the button is enabled only while both fields hold text.
 */
package com.dorlalio.group.module.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import com.blankj.utilcode.util.ToastUtils
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.module.language.ChooseLanguageActivity
import com.dorlalio.group.module.login.activity.ForgetPasswordActivity
import com.dorlalio.group.module.login.activity.SettleInActivity
import com.dorlalio.group.module.main.MainActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

import app.ui.binding.LoginBinding
import data.language.LanguagePresenterImpl
import data.language.LanguageView
import app.login.mvp.LoginPresenter
import app.login.mvp.LoginPresenterImpl
import app.login.mvp.LoginView
import app.ui.ext.TextFilterUtils
import app.ui.ext.stringRes
import app.util.SettingsUtils

class LoginActivity : DorlaLioActivity<LoginPresenter, LoginBinding>(), LoginView, LanguageView,
    TextWatcher {

    override fun createPresenter() = LoginPresenterImpl(this)

    override fun createBinding() = LoginBinding.inflate(layoutInflater)

    /**
     * It is built on the first language change and receives this activity as its LanguageView.
     */
    val languagePresenter by lazy { LanguagePresenterImpl(this) }

    /**
     * Both getters return an empty string when the binding or view is null, so the presenter never
     * receives null.
     */
    override fun getMobile(): String = binding?.mobileInput?.getOnlyText() ?: ""

    override fun getPassword(): String = binding?.passwordInput?.getInputText() ?: ""

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        //no op
    }

    override fun setCodeSent(success: Boolean) {
        //no op
    }

    override fun initData() {
        binding?.languageView?.setLanguageChangeListener({
            languagePresenter.changeLanguage(it, false, false)
        })

        binding?.forgetText?.setOnClickListener {
            ForgetPasswordActivity.start(
                this,
                true,
                binding?.mobileInput?.getOnlyText() ?: "",
                binding?.mobileInput?.bind?.codeText?.text.toString()
            )
        }

        binding?.settleInText?.setOnClickListener {
            SettleInActivity.start(this)
        }
        binding?.loginText?.setOnClickListener {
            // The order of checks matters: policy consent comes first, then the phone format for
            // the chosen country code. Only after both pass does the presenter start login.
            if (!binding.policyView.haveSelect) {
                showToast(stringRes(R.string.toast_register_check))
                return@setOnClickListener
            }
            if (SettingsUtils.isValidPhone(
                    binding?.mobileInput?.getCountryCode() ?: "",
                    binding?.mobileInput?.getOnlyText()
                )
            ) {
                presenter.loginByAreaCode(binding?.mobileInput?.getCountryCode() ?: "")
            } else {
                showToast(getString(R.string.toast_mobile_correct))
            }
        }

        // The activity watches both fields, so editing either one runs afterTextChanged and
        // recomputes the button state.
        binding?.mobileInput?.getEditView()?.addTextChangedListener(this)
        binding?.passwordInput?.getEditView()?.addTextChangedListener(this)
        presenter.loadSavedPhone()
        // A country code change also re-evaluates whether the login button is enabled.
        binding?.mobileInput?.setCodeListener { updateSubmitEnabled() }

        TextFilterUtils.applyChineseFilter(binding.passwordInput.getEditView())

        intent.getIntExtra("Extra_type", 1)
    }

    /**
     * It enables login only when neither field is empty. This is the same rule as
     * afterTextChanged, written as !(a || b).
     */
    private fun updateSubmitEnabled() {
        binding?.loginText?.isEnabled = !(binding?.mobileInput?.getInputText()
            .isNullOrEmpty() || binding?.passwordInput?.getInputText().isNullOrEmpty())
    }

    /**
     * It splits a stored account into country code and number by prefix. For example,
     * "85512345678" gives code 855 and number 12345678, and "8613800000000" gives 86 and
     * 13800000000. A blank string or any other prefix fills nothing.
     */
    override fun fillAccount(account: String) {
        LogUtils.i(account)
        if (account.isBlank()) {
            return
        }
        if (account.startsWith("855")) {
            binding?.mobileInput?.setCode("855")
            binding?.mobileInput?.setInputText(account.substring(3))
        }
        if (account.startsWith("86")) {
            binding?.mobileInput?.setInputText(account.substring(2))
            binding?.mobileInput?.setCode("86")
        }
    }

    override fun showError(msg: String?) {
        ToastUtils.showLong(msg)
    }

    override fun navigateHome() {
        // The extra defaults to 1, so ChooseLanguageActivity is also closed only when a caller
        // passed 0.
        if (intent.getIntExtra("Extra_type", 1) == 0) {
            ActivityUtils.finishActivity(ChooseLanguageActivity::class.java, false)
        }
        presenter.clearPushAlias()

        // MainActivity starts after the push alias is cleared, and this activity then finishes so
        // Back does not return to login.
        startActivity(Intent(this, MainActivity::class.java).also {
            it.putExtra("come_from", "login")
        })
        finish()
    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        //no op
    }

    override fun afterTextChanged(editable: Editable?) {
        // The clear icon on the mobile field shows only while that field has text.
        binding?.mobileInput?.setCleanShow(!binding?.mobileInput?.getInputText().isNullOrEmpty())
        binding?.loginText?.isEnabled = !binding?.mobileInput?.getInputText()
            .isNullOrEmpty() && !binding?.passwordInput?.getInputText().isNullOrEmpty()
    }


    companion object LoginStarter {
        /**
         * The type passed here is read back in navigateHome, where 0 also closes
         * ChooseLanguageActivity after a successful login.
         */
        fun start(context: Context, type: Int) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("Extra_type", type)
            context.startActivity(intent)
        }
    }

}
