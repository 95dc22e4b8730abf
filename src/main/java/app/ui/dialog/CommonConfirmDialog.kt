/*
 * Bottom confirmation dialog with an optional title, a message, and confirm and cancel buttons,
 * configured through chained setters. The setters only store values; onCreate copies them into the
 * bound views, and onViewCreated wires both buttons. Cancel runs its listener and always
 * dismisses. Confirm runs its listener, then the lambda callback, and dismisses unless a subclass
 * returns false from shouldDismissOnConfirm.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseBottomDialog
import app.ui.binding.DialogCommonConfirmBinding
import app.ui.ext.stringRes

open class CommonConfirmDialog(context: Context) : BaseBottomDialog<DialogCommonConfirmBinding>(context) {

    private var confirmListener: View.OnClickListener? = null
    private var cancelListener: View.OnClickListener? = null
    private var confirmCallback: ((View) -> Unit)? = null

    private var title: String? = null
    private var message: CharSequence? = null
    private var confirmText: String? = null
    private var cancelText: String? = null

    override fun onViewCreated() {
        getCancelButton().setOnClickListener(this::onCancelClick)
        getConfirmButton().setOnClickListener(this::onConfirmClick)
    }

    private fun onCancelClick(view: View) {
        cancelListener?.onClick(view)
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        confirmListener?.onClick(view)
        confirmCallback?.invoke(view)
        // Returning false here leaves the dialog open after both confirm handlers have run.
        if (shouldDismissOnConfirm()) {
            dismiss()
        }
    }

    override fun isTransparentBackground(): Boolean = true

    override fun isDialogCancelable(): Boolean = super.isDialogCancelable()

    override fun isTouchOutsideCancelable(): Boolean = super.isTouchOutsideCancelable()

    fun getConfirmButton(): TextView {
        return viewBinding.confirmButton.commonConfirmConfirm
    }

    fun getCancelButton(): TextView {
        return viewBinding.confirmButton.commonConfirmCancel
    }

    open fun shouldDismissOnConfirm(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null or empty title hides the whole title layout rather than showing a blank row.
        if (TextUtils.isEmpty(title)) {
            viewBinding.confirmTitleLayout.visibility = View.GONE
        } else {
            viewBinding.confirmTitle.text = title
            viewBinding.confirmTitleLayout.visibility = View.VISIBLE
        }
        viewBinding.confirmMessage.text = message
        // Button texts are replaced only when set; otherwise the layout's own labels stay.
        if (!TextUtils.isEmpty(cancelText)) {
            getCancelButton().text = cancelText
        }
        if (!TextUtils.isEmpty(confirmText)) {
            getConfirmButton().text = confirmText
        }
        // LinkMovementMethod lets clickable spans in a CharSequence message respond to taps, and
        // the transparent highlight colour hides the tap highlight.
        viewBinding.confirmMessage.movementMethod = LinkMovementMethod.getInstance()
        viewBinding.confirmMessage.highlightColor = ContextCompat.getColor(context, android.R.color.transparent)
    }

    override fun createBinding(): DialogCommonConfirmBinding =
        DialogCommonConfirmBinding.inflate(layoutInflater)

    fun setTitle(title: String?): CommonConfirmDialog {
        this.title = title
        return this
    }

    fun setTitleRes(titleRes: Int): CommonConfirmDialog {
        return setTitle(context.getString(titleRes))
    }

    fun setMessage(message: CharSequence?): CommonConfirmDialog {
        this.message = message
        return this
    }

    fun setMessageRes(messageRes: Int): CommonConfirmDialog {
        return setMessage(messageRes.stringRes())
    }

    /**
     * Text and listener are set together; a null listener leaves confirm handled by the lambda
     * callback alone.
     */
    fun setConfirmButton(textRes: Int, listener: View.OnClickListener?): CommonConfirmDialog {
        this.confirmText = context.getString(textRes)
        this.confirmListener = listener
        return this
    }

    fun setOnConfirmCallback(onClickListener: (View) -> Unit): CommonConfirmDialog {
        this.confirmCallback = onClickListener
        return this
    }
}
