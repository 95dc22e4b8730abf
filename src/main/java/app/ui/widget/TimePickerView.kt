package app.ui.widget

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import app.ui.ext.findContentRoot
import app.ui.ext.setVisible
import androidx.core.content.ContextCompat
import com.dorlalio.group.R
import d.c.a.g.b_2
import d.c.a.i.g_2
import d.c.a.k.c_2

class TimePickerView(context: Context, listener: g_2) :
    b_2(
        context,
        listener
    ) {
    private var timePickerView: c_2? = null

    private var timeSymbolView: View? = null

    /**
     * Read when the custom layout is inflated, so it must be set before that happens to take
     * effect.
     */
    private var timeSymbolVisible = false

    init {
        h(R.layout.pickerview_custom_time) {
            val timeSymbolView = it.findViewById<View>(R.id.tvTimeSymbol)
            timeSymbolView.setVisible(timeSymbolVisible)
            this.timeSymbolView = timeSymbolView

            it.findViewById<Button>(R.id.btnCancel).setOnClickListener { view ->
                timePickerView?.f()
            }
            // Delivers the chosen time before dismissing, matching the options picker.
            it.findViewById<Button>(R.id.btnSubmit).setOnClickListener { view ->
                timePickerView?.A()
                timePickerView?.f()
            }

            // Uses the activity content view as the decor parent; a non-Activity context passes
            // null.
            val rootLayout = it.findContentRoot(context as? Activity)
            e(rootLayout)
        }
        j(ContextCompat.b(context, R.color.colorTextAccent))
        c(ContextCompat.b(context, R.color.colorTextAssist))
        k(ContextCompat.b(context, R.color.white))
        d(14)
        i(3.5f)
        f(5)
        b(true)

    }

    /**
     * Stores the built picker so the custom buttons can dismiss or submit it.
     */
    override fun a(): c_2 {
        return super.a().also { timePickerView = it }
    }


}
