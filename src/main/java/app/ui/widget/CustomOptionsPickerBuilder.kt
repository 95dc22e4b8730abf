package app.ui.widget

import android.content.Context
import android.widget.Button
import androidx.core.content.ContextCompat
import com.dorlalio.group.R
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

/**
 * Options picker with a custom layout whose cancel and submit buttons act on the picker built
 * through build().
 */
class CustomOptionsPickerBuilder(context: Context, listener: OnOptionsSelectListener) :
    OptionsPickerBuilder(context, listener) {
    /**
     * This stays null until build() runs.
     */
    private var pickerView: com.bigkoo.pickerview.view.OptionsPickerView<*>? = null
    init {
        // The listeners look up pickerView when tapped, not when set, so they work even if the
        // layout is inflated before build() returns.
        setLayoutRes(R.layout.pickerview_custom_options) {
            val btnCancel = it.findViewById<Button>(R.id.btnCancel)
            btnCancel.setOnClickListener { view ->
                pickerView?.dismiss()
            }
            // Submit delivers the selection first, then dismisses.
            it.findViewById<Button>(R.id.btnSubmit).setOnClickListener { view ->
                pickerView?.returnData()
                pickerView?.dismiss()
            }
        }
        setSubmitColor(ContextCompat.getColor(context,R.color.colorTextAccent))
        setCancelColor(ContextCompat.getColor(context, R.color.colorTextAssist))
        setTitleBgColor(ContextCompat.getColor(context,R.color.white))

    }

    /**
     * Keeps the built picker so the layout's buttons can reach it; until build() runs, the buttons do
     * nothing.
     */
    override fun <T> build(): com.bigkoo.pickerview.view.OptionsPickerView<T> {
        // Only the last built picker is kept. If build() runs twice, the buttons of the first
        // picker act on the second.
        return super.build<T>().also { pickerView = it }
    }


}
