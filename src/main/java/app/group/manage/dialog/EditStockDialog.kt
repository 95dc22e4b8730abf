/*
 * A bottom dialog for entering a stock count. setStock supplies text to prefill, and submit parses
 * the input to an Int and hands it to a StockConfirmListener. Touches outside the dialog do not
 * cancel it, and cancel dismisses it without calling the listener.
 */
package app.group.manage.dialog

import android.content.Context
import android.view.View
import app.base.BaseBottomDialog
import app.ui.binding.DialogManageStockBinding
import app.ui.ext.showToastRes
import com.dorlalio.group.R

class EditStockDialog(context: Context) : BaseBottomDialog<DialogManageStockBinding>(context) {

    override fun onViewCreated() {
        // The field is prefilled only if setStock ran before the view was created; a null stock
        // leaves the field as the layout defines it.
        stock?.let {
            binding?.stockInput?.setText(it)
            binding?.stockInput?.setSelection(it.length)
        }
        binding?.cancelButton?.setOnClickListener {
            onCancelClick(this, it)
        }
        binding?.confirmButton?.setOnClickListener {
            onConfirmClick(this, it)
        }
    }

    override fun createBinding(): DialogManageStockBinding {
        return DialogManageStockBinding.inflate(layoutInflater)
    }

    override fun isTouchOutsideCancelable() = false

    override fun isTransparentBackground() = true

    private var stock: String? = null

    interface StockConfirmListener {
        fun onConfirm(view: View, stock: Int)
    }

    private var listener: StockConfirmListener? = null

    private fun onCancelClick(dialog: EditStockDialog, v: View) {
        dialog.closeDialog()
    }

    private fun onConfirmClick(dialog: EditStockDialog, v: View) {
        dialog.submit(v)
    }

    fun closeDialog() {
        dismiss()
    }

    /**
     * Empty text, or text that toInt rejects such as "12a" or "3000000000" (beyond Int range),
     * shows a toast and keeps the dialog open. Input "15" yields 15; the listener is called first
     * and the dialog closes after.
     */
    fun submit(view: View) {
        if (binding?.stockInput?.text.toString().isEmpty()) {
            showToastRes(R.string.请输入库存数量)
            return
        }
        val stockNum: Int
        try {
            stockNum = binding?.stockInput?.text.toString().toInt()
        } catch (e: Exception) {
            showToastRes(R.string.数据格式有误)
            return
        }
        listener?.onConfirm(view, stockNum)
        dismiss()
    }

    fun setStock(stock: String?): EditStockDialog {
        this.stock = stock
        return this
    }

    fun setListener(listener: StockConfirmListener?): EditStockDialog {
        this.listener = listener
        return this
    }
}
