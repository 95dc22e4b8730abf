/*
 * Builds the account-destruction form. It shows the user's masked phone number and enables submit
 * only once the agreement is toggled on and the captcha is non-blank. A confirmation dialog then
 * passes the trimmed captcha to the presenter's confirmDestroy. Tapping the captcha button calls
 * checkDestroyable and starts the 60-second resend timer only when its callback reports true. The
 * owner must set presenter after construction, because captcha and confirm taps do nothing before
 * that. The timer is cancelled when the view detaches.
 */
package com.dorlalio.group.module.destroy.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.binding.AgreementCaptchaBinding
import app.ui.dialog.CommonConfirmDialog
import app.group.destroy.DestroyAccountPresenter
import app.login.timer.ResendCodeTimer
import app.ui.ext.AppUtils
import app.ui.ext.formatResString
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.BusinessHelper
import com.dorlalio.group.module.webview.WebViewActivity

class DestroyAccountSubmitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var bind: AgreementCaptchaBinding

    var hasSelect: Boolean = false

    var presenter: DestroyAccountPresenter? = null

    var timer: ResendCodeTimer? = null

    init {
        inflate(context, R.layout.view_destroy_account_body, this)
        bind = AgreementCaptchaBinding.bind(rootView)


        AppUtils.getUser()?.let {
            it.mobile?.let {
                // Mask up to four digits in the middle of the phone number
                val start = if (it.length % 2 == 0) it.length / 2 else it.length / 2 - 1
                // With an 11-digit number, start is 11/2-1 = 4 and count is 4, so indices 4 to 7
                // become stars. A 6-digit number gives start 3 and count 3.
                val count = if (it.length / 2 > 3) 4 else it.length / 2

                val stars = StringBuffer()
                for (index in 0 until count) {
                    stars.append("*")
                }
                val result: String =
                    it.replaceRange(start, start + count, stars)
                bind?.mobile?.text = formatResString(R.string.destroy_account_s, result)
            }

        }
        initAgreementLink()
        bind.submit.isEnabled = false
        bind.agreementLayout.setOnClickListener {
            // Each tap flips the agreement flag, so the icon's selected state and the submit
            // button's state are recomputed together.
            hasSelect = !hasSelect
            bind.selectIcon.isSelected = hasSelect
            updateSubmitEnabled()
        }

        bind.submit.setOnClickListener {
            showSubmitDialog()
        }

        bind.captcha.setOnClickListener {

            presenter?.checkDestroyable {
                timer?.let { timer ->
                    if (it) {
                        timer.start()
                    }
                }
            }
        }

        bind.captchaInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                updateSubmitEnabled()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })

        // Counts down 60 000 ms in 1 000 ms intervals and is handed the captcha view.
        timer = ResendCodeTimer(60 * 1000L, 1000L, bind.captcha, context, "destroy")


    }

    override fun onDetachedFromWindow() {
        // Cancels any running countdown before the view leaves the window.
        timer?.cancel()
        super.onDetachedFromWindow()
    }

    private fun updateSubmitEnabled() {
        bind.submit.isEnabled =
            hasSelect && bind.captchaInput.text.toString().trim().isNotEmpty()
    }

    private fun initAgreementLink() {
        bind.agreement.setOnClickListener {
            WebViewActivity.start(context, BusinessHelper.destroyAccountAgreementUrl)
        }

    }

    private fun showSubmitDialog() {
        CommonConfirmDialog((context))
            .setMessageRes(R.string.dialog_destroy_title)
            .setOnConfirmCallback {

                presenter?.confirmDestroy(bind.captchaInput.text.toString().trim())

            }.show()
    }
}
