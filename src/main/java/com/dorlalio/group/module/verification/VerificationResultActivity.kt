/*
 * Result screen after a redemption: it shows the redeemed quantity and the order details, then
 * returns home when a countdown ends unless the user leaves first. The timer is created lazily and
 * started in initData. It is cancelled on every exit path (back, toolbar navigation, home button,
 * continue button and destroy), so its onFinish cannot send the user home after they have moved
 * on. The stepper callbacks are empty here, and updateFromIntent on the presenter fills the
 * screen.
 */
package com.dorlalio.group.module.verification

import android.content.Intent
import android.os.CountDownTimer

import androidx.appcompat.widget.Toolbar

import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.scan.OrderDetailsBean
import com.dorlalio.group.module.main.MainActivity

import app.ui.binding.VerificationResultBinding
import app.ui.ext.formatResString

import app.ui.module.verification.BaseVerificationPresenter
import app.verification.VerificationPresenter
import app.verification.VerificationView

class VerificationResultActivity : DorlaLioActivity<BaseVerificationPresenter,VerificationResultBinding>(), VerificationView {
    private val countDownTimer by lazy {
        // Six seconds, ticking each second; the label shows whole seconds left, e.g. 4999 ms shows
        // 4 because the division truncates.
        object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val second=millisUntilFinished/1000
                binding.tvCountTimer.text= formatResString(R.string._秒后自动返回首页,second.toString())
            }

            override fun onFinish() {
                presenter.goHome()
            }
        }
    }

    override fun createPresenter(): VerificationPresenter {
        return VerificationPresenter(this)
    }

    override fun createBinding(): VerificationResultBinding {
        return VerificationResultBinding.inflate(layoutInflater)
    }

    override fun setStep(step: Int) {

    }

    /**
     * The number string is inserted into the success text.
     */
    override fun setOrderNumber(number: String) {
        binding.tvNumber.text= formatResString(R.string.核销成功__份,number)
    }

    override fun setVerificationType(type: String) {

    }

    override fun setRemainingCount(count: Int) {

    }

    override fun showOrderDetails(details: OrderDetailsBean) {
        binding.groupView.setData(details)
    }

    /**
     * Returns "0" because this screen has no quantity input.
     */
    override fun getNumber(): String {
        return "0"
    }

    /**
     * super is not called, so default back handling is replaced: the timer is cancelled and
     * MainActivity is started.
     */
    override fun onBackPressed() {
            countDownTimer.cancel()
            startActivity(Intent(this, MainActivity::class.java))
    }

    override fun initData() {
        setTitle(getString(R.string.核销结果))
        countDownTimer.start()
        // Toolbar navigation goes through the same back handling.
        findViewById<Toolbar>(R.id.base_toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        binding.BackToMain.setOnClickListener {
            countDownTimer.cancel()
            startActivity(Intent(this, MainActivity::class.java))
        }
        // Cancels the countdown before the presenter opens the redemption screen, so the pending
        // auto-return cannot fire.
        binding.BackToCon.setOnClickListener {
           countDownTimer.cancel()
            presenter.openVerificationActivity()
        }
        presenter.updateFromIntent()
    }


    /**
     * Cancelling here stops a pending onFinish from calling the presenter after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
    }
}
