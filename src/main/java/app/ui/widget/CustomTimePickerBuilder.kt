/*
 * Builds a time picker with a custom layout, the app's submit, cancel and title colors, size 14
 * text, 3.5 line spacing, five visible rows and a centered label. The layout callback wires the
 * cancel and submit buttons to the picker stored by build(), sets the time symbol's visibility
 * from timeSymbolVisible, and uses the context's content root as decor view when the context is an
 * Activity.
 */
package app.ui.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import app.ui.ext.findContentRoot
import app.ui.ext.setVisible
import androidx.core.content.ContextCompat
import com.dorlalio.group.R
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener

class CustomTimePickerBuilder(context: Context, listener: OnTimeSelectListener) :
    TimePickerBuilder(
        context,
        listener
    ) {
    private var timePickerView: com.bigkoo.pickerview.view.TimePickerView? = null

    private var timeSymbolView: View? = null

    private var timeSymbolVisible = false

    init {
        setLayoutRes(R.layout.pickerview_custom_time) {
            val timeSymbolView = it.findViewById<View>(R.id.tvTimeSymbol)
            timeSymbolView.setVisible(timeSymbolVisible)
            this.timeSymbolView = timeSymbolView

            it.findViewById<Button>(R.id.btnCancel).setOnClickListener { view ->
                timePickerView?.dismiss()
            }
            // Submit returns the data before dismissing; both buttons do nothing until build() has
            // stored the picker.
            it.findViewById<Button>(R.id.btnSubmit).setOnClickListener { view ->
                timePickerView?.returnData()
                timePickerView?.dismiss()
            }

            val rootLayout = it.findContentRoot(context as? Activity)
            setDecorView(rootLayout)
        }
        setSubmitColor(ContextCompat.getColor(context, R.color.colorTextAccent))
        setCancelColor(ContextCompat.getColor(context, R.color.colorTextAssist))
        setTitleBgColor(ContextCompat.getColor(context, R.color.white))
        setContentTextSize(14)
        setLineSpacingMultiplier(3.5f)
        setItemVisibleCount(5)
        isCenterLabel(true)

    }

    override fun build(): com.bigkoo.pickerview.view.TimePickerView {
        return super.build().also { timePickerView = it }
    }


}
