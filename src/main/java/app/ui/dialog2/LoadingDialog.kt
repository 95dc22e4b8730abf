/*
 * Loading dialog with a transparent, wrap-content window that shows a text label and an animated
 * image. Touches outside do not cancel it. onViewCreated loads the animation and routes the
 * dialog's own dismiss events to an optional listener set through withDismissListener. show starts
 * the animation and dismiss cancels it before closing.
 */
package app.ui.dialog2

import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dorlalio.group.R
import app.resources.binding.LoadingDialogBinding

class LoadingDialog(context: Context) : BaseBindingDialog<LoadingDialogBinding>(
    context,
    R.style.LoadingDialogStyle
) {

    private var loadingAnimation: Animation? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    /**
     * The back key can still cancel it, because isDialogCancelable keeps its default of true.
     */
    override fun isTouchOutsideCancelable() = false

    override fun isTransparentBackground() = true

    override fun getWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun createBinding(): LoadingDialogBinding {
        return LoadingDialogBinding.inflate(layoutInflater)
    }

    override fun onViewCreated() {
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.dorlalio_library_loading_anim)
        // This forwarder occupies the platform dismiss listener, so a later setOnDismissListener
        // call from outside would replace it; pass listeners through withDismissListener instead.
        setOnDismissListener { notifyDismissListener(this, it) }
    }

    /**
     * The forwarder reads the field only when a dismiss happens, so this works before or after
     * show; null removes the listener.
     */
    fun withDismissListener(listener: DialogInterface.OnDismissListener?): LoadingDialog {
        this.dismissListener = listener
        return this
    }

    override fun show() {
        super.show()
        viewBinding.loadingText.setText(R.string.loading)
        // The animation is loaded in onViewCreated, which super.show() has already triggered, so
        // it is non-null here unless loading failed.
        loadingAnimation?.let { viewBinding.loadingImage.startAnimation(it) }
    }

    private fun notifyDismissListener(dialog: LoadingDialog, di: DialogInterface?) {
        dialog.dismissListener?.onDismiss(di)
    }

    override fun dismiss() {
        loadingAnimation?.cancel()
        super.dismiss()
    }
}
