/*
 * Resets a forgotten password through the presenter. The phone field is preset from the launch
 * extras, and one shared text watcher keeps the submit button enabled state current. Asking for a
 * code first checks the phone, then calls the presenter. The countdown starts only when the
 * presenter calls back through setCodeSent. The timer is created in initData, so it exists before
 * that callback can start it, and onDestroy cancels it.
 */
package com.dorlalio.group.module.login.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.ui.binding.ActivityForgetPasswordBinding
import app.ui.ext.TextFilterUtils
import app.ui.ext.stringRes
import app.login.mvp.LoginPresenter
import app.login.mvp.LoginPresenterImpl
import app.login.mvp.LoginView
import app.login.timer.ResendCodeTimer
import app.util.SettingsUtils
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity

class ForgetPasswordActivity : DorlaLioActivity<LoginPresenter, ActivityForgetPasswordBinding>(),
    LoginView, TextWatcher {

    companion object {
        /**
         * Writes the three extras under the keys "type", "data" and "id", which initData reads
         * back under the same keys.
         */
        fun start(context: Context, type: Boolean, mobile: String, code: String) {
            val intent = Intent(context, ForgetPasswordActivity::class.java).apply {
                putExtra("type", type)
                putExtra("data", mobile)
                putExtra("id", code)
            }
            context.startActivity(intent)
        }
    }

    private var timer: ResendCodeTimer? = null

    override fun createPresenter() = LoginPresenterImpl(this)

    override fun createBinding() = ActivityForgetPasswordBinding.inflate(layoutInflater)

    override fun initData() {
        setTitleRes(R.string.title_forget_password)

        // If the extra is absent this is false, and the one flag sets both whether inputShow
        // accepts input and whether its code part is visible.
        val codeEnable = intent.getBooleanExtra("type", false)
        binding?.inputShow?.setInputEnabled(codeEnable)
        binding?.inputShow?.setCodeVisible(codeEnable)

        intent.getStringExtra("data")?.let {
            binding?.inputShow?.bind?.codeInput?.setText(it)
            // The clear icon shows only when a non-empty preset value arrives, and
            // afterTextChanged keeps it in step after that.
            binding?.inputShow?.cleanShow = it.isNotEmpty()
        }
        intent.getStringExtra("id")?.let {
            if (it.isNotEmpty()) {
                binding?.inputShow?.bind?.codeText?.setText(it)
            }
        }

        // 验证码计时器
        timer = ResendCodeTimer(
            60 * 1000L,
            1000L,
            binding?.inputCaptcha?.captchaTextView!!,
            this
        )

        // 验证码点击
        binding?.inputCaptcha?.captchaListener = { view ->
            sendCode(view)
        }

        // 提交重置
        binding?.tvSubmit?.setOnClickListener {
            // The button can only be pressed once afterTextChanged has seen non-empty captcha and
            // password text.
            resetPassword(it)
        }

        // TextWatcher
        binding?.inputShow?.editView?.addTextChangedListener(this)
        // All three edit views share this activity as their watcher, so an edit to any of them
        // runs afterTextChanged.
        binding?.inputCaptcha?.editView?.addTextChangedListener(this)
        binding?.inputSure?.editView?.addTextChangedListener(this)

        // The Chinese filter applies only to the inputSure field, which is the new password.
        TextFilterUtils.applyChineseFilter(binding.inputSure.editView)
    }

    /** TextWatcher */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) { }
    /**
     * State is worked out from the current field contents, not from the editable passed in, so it
     * does not matter which field changed.
     */
    override fun afterTextChanged(editable: Editable?) {
        binding?.let { binding ->
            val mobile = binding.inputShow?.inputText
            binding.inputShow?.cleanShow = !mobile.isNullOrEmpty()

            binding.tvSubmit?.apply {
                val code = binding.inputCaptcha?.inputText
                val password = binding.inputSure?.inputText
                // The phone is not part of the rule: captcha "1234" with password "abc" enables
                // the button even when the phone field is empty.
                isEnabled = !code.isNullOrEmpty() && !password.isNullOrEmpty()
            }
        }
    }

    private fun sendCode(view: View) {
        val mobile = binding?.inputShow?.inputText
        // The phone must be non-empty and must also pass SettingsUtils.isValidPhone with the
        // country code and onlyText; otherwise a toast is shown and nothing is sent.
        if (mobile.isNullOrEmpty() || !SettingsUtils.isValidPhone(
                binding?.inputShow?.countryCode!!,
                binding?.inputShow?.onlyText
            )
        ) {
            showToast(stringRes(R.string.toast_mobile_correct))
            return
        }
        // Only the request is sent here; the countdown waits for the presenter's setCodeSent
        // callback.
        presenter.sendVerifyCode(mobile)
    }

    /**
     * 提交重置按钮
     */
    private fun resetPassword(view: View) {
        // The argument order is phone, new password (inputSure), captcha.
        presenter.resetPassword(
            binding?.inputShow?.inputText!!,
            binding?.inputSure?.inputText!!,
            binding?.inputCaptcha?.inputText!!
        )
    }

    /**
     * A failed send does not start the countdown.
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
        timer?.cancel()
    }
}
