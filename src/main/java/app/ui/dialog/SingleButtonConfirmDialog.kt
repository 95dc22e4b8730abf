/*
 * Confirm dialog with only the confirm button, hiding the cancel button and its line view. The
 * constructor flag answers both cancelability checks.
 */
package app.ui.dialog

import android.content.Context
import android.view.View

class SingleButtonConfirmDialog(context: Context, private val cancelable: Boolean) :
    CommonConfirmDialog(context) {

    override fun isDialogCancelable(): Boolean {
        return cancelable
    }

    override fun isTouchOutsideCancelable(): Boolean = cancelable

    override fun onViewCreated() {
        super.onViewCreated()
        getCancelButton().visibility = View.GONE
        viewBinding.confirmButton.commonConfirmLine.visibility = View.GONE
    }
}
