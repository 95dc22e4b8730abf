/*
 * Bottom dialog that lets the user pick one of three language codes and reports the pick to a
 * listener. Each option row marks itself selected, calls the listener, then dismisses the dialog.
 * show() re-marks the row for the current language each time the dialog opens. Selection is drawn
 * by toggling isSelected on each row and on its direct TextView children.
 */
package ui.language.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseBottomDialog
import app.ui.binding.UpdateLanguageDialogBinding
import app.ui.ext.LanguageUtils

class LanguageDialog(context: Context) : BaseBottomDialog<UpdateLanguageDialogBinding>(context) {
    private var listener: OnLanguageSelectedListener? = null

    override fun onViewCreated() {
        // The listener is called after the rows are re-marked and before dismiss; with no listener
        // set, the choice is only shown, not reported.
        binding?.updateLanguageCn?.setOnClickListener {
            updateSelection("cn")
            listener?.onLanguageSelected("cn")
            dismiss()
        }

        binding?.updateLanguageEn?.setOnClickListener {
            updateSelection("en")
            listener?.onLanguageSelected("en")
            dismiss()
        }
        
        binding?.updateLanguageCa?.setOnClickListener {
            updateSelection("ca")
            listener?.onLanguageSelected("ca")
            dismiss()
        }

        // Closing only dismisses, so the listener is not called.
        binding?.updateLanguageClose?.setOnClickListener { dismiss() }
    }

    override fun getWidth(): Int =  super.getWidth()
    override fun createBinding(): UpdateLanguageDialogBinding = UpdateLanguageDialogBinding.inflate(layoutInflater)
    override fun isTransparentBackground(): Boolean = true

    override fun show() {
        super.show()
        updateSelection(LanguageUtils.getCurrentLanguage())
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    fun setListener(listener: OnLanguageSelectedListener?): LanguageDialog {
        this.listener = listener
        return this
    }

    private fun updateSelection(language: String?) {
        setGroupSelected(binding?.updateLanguageCn)
        setGroupSelected(binding?.updateLanguageEn)
        setGroupSelected(binding?.updateLanguageCa)

        // Any other value, including null or "cn", selects the cn row.
        if (language == "en") {
            setGroupSelected(binding?.updateLanguageEn, true)
        } else if (language == "ca") {
            setGroupSelected(binding?.updateLanguageCa, true)
        } else {
            setGroupSelected(binding?.updateLanguageCn, true)
        }
    }

    private fun setGroupSelected(group: ViewGroup?, selected: Boolean = false) {
        if (group == null) return
        group.isSelected = selected
        // Only direct children are updated; TextViews nested deeper keep their old state.
        for (index in 0 until group.childCount) {
            val child = group.getChildAt(index)
            if (child is TextView) {
                child.isSelected = selected
            }
        }
    }
    
    interface OnLanguageSelectedListener {
        fun onLanguageSelected(language: String)
    }
}
