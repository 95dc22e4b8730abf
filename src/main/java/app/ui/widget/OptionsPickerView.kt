package app.ui.widget

import android.content.Context
import android.widget.Button
import androidx.core.content.ContextCompat
import com.dorlalio.group.R
import d.c.a.i.e_2
import d.c.a.k.b_2

/**
 * Options picker with a custom layout whose cancel and submit buttons act on the picker built
 * through a().
 */
class OptionsPickerView(context: Context, listener: e_2) :
    d.c.a.g.a_2(context, listener) {
    private var pickerView: b_2<*>? = null
    init {
        d(R.layout.pickerview_custom_options) {
            val btnCancel = it.findViewById<Button>(R.id.btnCancel)
            btnCancel.setOnClickListener { view ->
                pickerView?.f()
            }
            // Submit delivers the selection first, then dismisses.
            it.findViewById<Button>(R.id.btnSubmit).setOnClickListener { view ->
                pickerView?.y()
                pickerView?.f()
            }
        }
        e(ContextCompat.b(context,R.color.colorTextAccent))
        b(ContextCompat.b(context, R.color.colorTextAssist))
        g(ContextCompat.b(context,R.color.white))

    }

    /**
     * Keeps the built picker so the layout's buttons can reach it; until a() runs, the buttons do
     * nothing.
     */
    override fun <T> a(): b_2<T> {
        return super.a<T>().also { pickerView = it }
    }


}
