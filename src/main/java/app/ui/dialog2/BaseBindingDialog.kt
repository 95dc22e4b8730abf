/*
 * Base dialog whose content comes from a subclass-supplied view binding, with cancel rules,
 * gravity, size, background and margin set through overridable hooks. onCreate builds the binding,
 * sets it as content and then calls onViewCreated. show applies window size and background after
 * the dialog is shown, so the sizing hooks are read again on every show. Bottom alignment is read
 * only once, in onCreate.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding

abstract class BaseBindingDialog<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    theme: Int = 0
) : Dialog(context, theme) {

    lateinit var viewBinding: VB

    open fun isDialogCancelable() = true

    open fun isTouchOutsideCancelable() = true

    open fun isTransparentBackground() = false

    open fun isBottomAligned() = false

    abstract fun getWidth(): Int

    open fun getHeight() = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHorizontalMargin() = 0

    open fun onViewCreated() {

    }

    abstract fun createBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(isTouchOutsideCancelable())
        setCancelable(isDialogCancelable())

        // viewBinding stays uninitialised until onCreate runs, so subclasses must not touch it
        // earlier, for example in their constructors.
        viewBinding = createBinding()
        setContentView(viewBinding.root)

        if (isBottomAligned()) {
            window?.setGravity(Gravity.BOTTOM)
        }

        onViewCreated()
    }

    override fun show() {
        // On the first show, super.show() runs onCreate, so viewBinding and any state set in
        // onViewCreated exist before the code below uses them.
        super.show()
        window?.apply {
            val windowParams = attributes
            if (isTransparentBackground()) {
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            // Subclasses return pixel sizes or a LayoutParams constant such as WRAP_CONTENT or
            // MATCH_PARENT.
            windowParams.width = getWidth()
            windowParams.height = getHeight()
            attributes = windowParams
        }

        // Apply the horizontal margin to the content view when one is requested
        getHorizontalMargin().takeIf { it > 0 }?.let { margin ->
            (viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // The margin takes effect only when the root's layout params are margin params;
                // zero or negative margins are skipped.
                marginStart = margin
                marginEnd = margin
            }
        }
    }
}
