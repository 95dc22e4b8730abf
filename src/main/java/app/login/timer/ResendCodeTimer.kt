package app.login.timer

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import com.dorlalio.group.R

/**
 * Counts down on the "get code" label: it is disabled and shows the seconds left, then offers the
 * code again.
 */
class ResendCodeTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val view: TextView,
    private val context: Context,
    private val type: String = ""
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        view.isEnabled = false
        // Whole seconds, rounded down: 59,999 ms shows 59.
        view.text = context.getString(R.string.resend_code_seconds, (millisUntilFinished / 1000).toString())
    }

    override fun onFinish() {
        // Enabled again so the code can be requested anew.
        view.isEnabled = true
        view.text = context.getString(R.string.get_captcha)
    }
}
