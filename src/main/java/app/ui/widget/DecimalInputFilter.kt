/*
 * Input filter that turns a first '.' into "0." and blocks typing after two fraction digits.
 */
package app.ui.widget

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (dest.isNullOrEmpty() && source == ".") {
            return "0."
        }
        val valueList = dest.toString().split(".")
        if (valueList.size > 1) {
            // For dest "3.14", inserting at dstart 4 or 2 leaves fewer than 3 trailing chars and
            // is rejected; at dstart 1 it is kept.
            if (valueList[1].length == 2 && dest.length - dstart < 3) {
                return ""
            }
        }
        return null
    }
}
