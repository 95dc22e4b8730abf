/*
 * A bottom dialog that shows an editable sort value, prefilled with the text given at
 * construction, and passes the entered text to a SortConfirmListener when the user confirms.
 */
package app.group.manage.dialog

import android.content.Context
import android.view.View
import app.base.BaseBottomDialog
import app.ui.binding.DialogGoodsSortBinding
import app.ui.ext.showToastText
import app.ui.ext.stringRes
import com.dorlalio.group.R

class EditSortDialog(context: Context, content: String) : BaseBottomDialog<DialogGoodsSortBinding>(context) {

    lateinit var edContent: String

    init {
        edContent = content
    }

    override fun onViewCreated() {
        binding?.cancelButton?.setOnClickListener { onCancelClick(this, it) }
        binding?.okButton?.setOnClickListener { onConfirmClick(this, it) }
        binding?.input?.setText(edContent)
        // Puts the cursor after the prefilled text, so typing adds to the end of it.
        binding?.input?.setSelection(edContent.length)
    }

    override fun createBinding(): DialogGoodsSortBinding {
        return DialogGoodsSortBinding.inflate(layoutInflater)
    }

    interface SortConfirmListener {
        fun onConfirm(input: String)
    }

    private var listener: SortConfirmListener? = null

    private fun onCancelClick(dialog: EditSortDialog, v: View) {
        dialog.dismiss()
    }

    private fun onConfirmClick(dialog: EditSortDialog, v: View) {
        // The dialog is dismissed before the input is checked. Empty text then only shows a toast,
        // while any non-empty text, numeric or not, reaches the listener unchanged.
        dialog.dismiss()
        val input = dialog.binding?.input?.text.toString()
        if (input.isEmpty()) {
            dialog.showToastText(stringRes(R.string.input_sort_num))
        } else {
            dialog.listener?.onConfirm(input)
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setListener(listener: SortConfirmListener?): EditSortDialog {
        this.listener = listener
        return this
    }

}
