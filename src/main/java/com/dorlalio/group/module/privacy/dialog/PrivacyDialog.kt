package com.dorlalio.group.module.privacy.dialog

import android.app.Activity
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import app.ui.binding.DialogPrivacyBinding
import app.ui.dialog2.BaseBindingDialog
import com.dorlalio.group.utils.EGetSSPUtils

/**
 * Asks the user to agree to the user agreement and privacy policy before the app is used.
 * Agreeing saves agree_privacy and reports code 1; disagreeing leaves the app.
 */
class PrivacyDialog(private val host: Context) : BaseBindingDialog<DialogPrivacyBinding>(host) {

    private var resultListener: ((code: Int, data: Any?) -> Unit)? = null

    fun setOnResultListener(listener: (code: Int, data: Any?) -> Unit) {
        resultListener = listener
    }

    /**
     * Back and outside taps do nothing, so the user must pick one of the two buttons.
     */
    override fun isDialogCancelable() = false

    override fun isTouchOutsideCancelable() = false

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * The margin is one twelfth of the screen width. For example, a 1080 px wide screen gives 90
     * px.
     */
    override fun getHorizontalMargin() = context.resources.displayMetrics.widthPixels / 12

    override fun createBinding(): DialogPrivacyBinding = DialogPrivacyBinding.inflate(layoutInflater)

    override fun onViewCreated() {
        viewBinding.privacyContent.movementMethod = ScrollingMovementMethod()
        viewBinding.privacyAgree.setOnClickListener {
            // This is saved before the listener runs, so the listener already sees agree_privacy
            // set.
            EGetSSPUtils.putBoolean("agree_privacy", true)
            dismiss()
            resultListener?.invoke(1, null)
        }
        // Code 0 reaches the listener before finishAffinity closes the host's task. A host that is
        // not an Activity is not closed.
        viewBinding.privacyDisagree.setOnClickListener {
            dismiss()
            resultListener?.invoke(0, null)
            (host as? Activity)?.finishAffinity()
        }
    }
}
