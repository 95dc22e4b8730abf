package app.ui.ext

import android.text.InputFilter
import android.widget.EditText

/** Input filters for text fields. */
object TextFilterUtils {
    /**
     * Covers CJK Extension A and the unified ideographs, compatibility ideographs, CJK symbols and
     * punctuation, and the halfwidth and fullwidth forms.
     */
    private val chinese = Regex("[\\u3400-\\u9fff\\uf900-\\ufaff\\u3000-\\u303f\\uff00-\\uffef]")

    /** Drops Chinese characters and full-width punctuation typed or pasted into the field. */
    fun applyChineseFilter(editText: EditText) {
        // Returning null keeps the input as typed. Otherwise the text minus its matches replaces
        // it.
        val filter = InputFilter { source, _, _, _, _, _ ->
            if (chinese.containsMatchIn(source)) source.toString().replace(chinese, "") else null
        }
        // The filter is appended, so existing filters such as a length limit keep working.
        editText.filters = editText.filters + filter
    }
}
