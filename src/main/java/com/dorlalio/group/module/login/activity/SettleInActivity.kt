/*
 * Registers a new account. The submit click checks the phone, checks that the two passwords match
 * and checks that the policy is accepted, in that order, before calling presenter.register. The
 * phone field has its own watcher: each edit asks the presenter whether the number is already
 * registered and refreshes the submit button. The captcha, new password and confirm fields share
 * the activity's watcher. The captcha flow matches the reset screen: it validates, sends through
 * the presenter, starts the timer in setCodeSent and cancels it in onDestroy.
 */
package com.dorlalio.group.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.SettleInActivityBinding
import app.ui.ext.TextFilterUtils
import app.ui.ext.showToastRes
import app.ui.ext.stringRes
import app.ui.dialog.SingleButtonConfirmDialog
import app.login.mvp.LoginPresenter
import app.login.mvp.LoginPresenterImpl
import app.login.mvp.LoginView
import app.login.timer.ResendCodeTimer
import app.util.SettingsUtils
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity

class SettleInActivity : DorlaLioActivity<LoginPresenter, SettleInActivityBinding>(),
    LoginView, TextWatcher {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SettleInActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var timer: ResendCodeTimer? = null

    override fun createPresenter() = LoginPresenterImpl(this)

    override fun createBinding() = SettleInActivityBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleRes(R.string.title_settle_in)

        // The phone field gets a separate watcher instead of this, so its edits also start a
        // registration check; this watcher does not update cleanShow.
        binding?.mobileInput?.editView?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // The check runs after every edit that leaves the phone non-empty, so typing "138"
                // sends three presenter requests.
                checkAccountRegistered()
                updateNextButtonState()
            }
        })
        binding?.captchaInput?.editView?.addTextChangedListener(this)
        binding?.newInput?.editView?.addTextChangedListener(this)
        binding?.sureInput?.editView?.addTextChangedListener(this)
        binding?.submitButton?.setOnClickListener {view ->
            onSubmitClick(view)
        }


        // 验证码计时器
        timer = ResendCodeTimer(
            60 * 1000L,
            1000L,
            binding?.captchaInput?.captchaTextView!!,
            this
        )

        // 验证码点击
        binding?.captchaInput?.captchaListener = { view ->
            onSendCodeClick(view)
        }
        // A change through codeListener repeats the same check and button refresh as editing the
        // phone text.
        binding?.mobileInput?.codeListener = {
            checkAccountRegistered()
            updateNextButtonState()
        }

        // Both password fields get the Chinese filter.
        TextFilterUtils.applyChineseFilter(binding.newInput.editView)
        TextFilterUtils.applyChineseFilter(binding.sureInput.editView)
    }

    /** TextWatcher */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) { }
    override fun afterTextChanged(editable: Editable?) {
        // This updates the phone field's clear icon, but it runs on edits to the captcha and
        // password fields.
        binding?.mobileInput?.cleanShow = !binding?.mobileInput?.inputText.isNullOrEmpty()
        updateNextButtonState()
    }

    private fun onSubmitClick(view: View) {
        if (!SettingsUtils.isValidPhone(
                binding?.mobileInput?.countryCode!!,
                binding?.mobileInput?.onlyText
            )
        ) {
            showToast(stringRes(R.string.toast_mobile_correct))
            return
        }

        val newPassword = binding?.newInput?.inputText
        val confirmPassword = binding?.sureInput?.inputText
        // The comparison is on nullable strings, so "abc" against "abd" is rejected, while two
        // null values count as equal.
        if (newPassword != confirmPassword) {
            showToastRes(this, R.string.dialog_password_agarn)
            return
        }

        // Policy acceptance is checked last, so a wrong phone or a password mismatch is reported
        // first.
        if (!binding.policyView.haveSelect) {
            showToastRes(this, R.string.toast_settle_agreement)
            return
        }
        // A null captcha or confirm text becomes "", and the password sent is the confirm field,
        // which matched the new password in the check above.
        binding?.mobileInput?.inputText?.let {
            presenter.register(
                it, binding?.captchaInput?.inputText?:"",
                binding?.sureInput?.inputText?:""
            )
        }
    }

    private fun onSendCodeClick(view: View) {
        val mobile = binding?.mobileInput?.inputText
        if (mobile.isNullOrEmpty() || !SettingsUtils.isValidPhone(
                binding?.mobileInput?.countryCode!!,
                binding?.mobileInput?.onlyText
            )
        ) {
            showToast(stringRes(R.string.toast_mobile_correct))
            return
        }
        presenter.sendVerifyCode(mobile)
    }

    /**
     * All four fields must be non-empty; for example, phone, both passwords and an empty captcha
     * leave the button disabled.
     */
    private fun updateNextButtonState() {
        binding?.submitButton?.apply {
            val mobile = binding?.mobileInput?.inputText
            val confirmPassword = binding?.sureInput?.inputText
            val newPassword = binding?.newInput?.inputText
            val code = binding?.captchaInput?.inputText
            isEnabled = !mobile.isNullOrEmpty() && !confirmPassword.isNullOrEmpty() && !newPassword.isNullOrEmpty() && !code.isNullOrEmpty()
        }
    }

    private fun checkAccountRegistered() {
        val mobile = binding?.mobileInput?.inputText
        // An empty phone makes no request; only a true result from the presenter callback opens
        // the dialog.
        if (!mobile.isNullOrEmpty()) {
            presenter.checkPhoneRegistered(mobile) { exists ->
                if (exists) {
                    SingleButtonConfirmDialog(this, false)
                        .setMessageRes(R.string.dialog_registered_msg)
                        .setConfirmButton(R.string.dialog_registered_login) {
                            // Confirming the dialog closes this screen.
                            finish()
                        }.show()
                }
            }
        }
    }

    /**
     * A failed send leaves the countdown unstarted.
     */
    override fun setCodeSent(success: Boolean) {
        if (success) {
            timer?.start()
        }
    }

    override fun getMobile() = ""

    override fun getPassword() = ""

    override fun onAccountChecked(account: String) { }

    override fun showError(message: String?) { }

    override fun navigateHome() { }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown when the activity is destroyed.
        timer?.cancel()
    }
}
