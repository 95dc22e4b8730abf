package app.group.purchase.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import app.ui.ext.dpToPx
import com.dorlalio.group.R

/** The label / value rows and dividers of the goods detail sections. */
object DetailViewFactory {

    /** Adds a row labelled [label], [topMarginDp] below the previous one; its value is R.id.detailItemValue. */
    fun addDetailItem(parent: LinearLayout, @StringRes label: Int, topMarginDp: Float): View {
        // attachToRoot is false: the row gets the params built below when added, not those from
        // its XML.
        val row = LayoutInflater.from(parent.context).inflate(R.layout.layout_detail_item_info, parent, false)
        row.findViewById<android.widget.TextView>(R.id.detailItemDesc).setText(label)
        parent.addView(row, createLayoutParams(topMarginDp))
        return row
    }

    fun addDivider(parent: LinearLayout) {
        // attachToRoot is true, so the divider is added at once with its XML layout params.
        LayoutInflater.from(parent.context).inflate(R.layout.layout_detail_divider, parent, true)
    }

    fun createLayoutParams(topMarginDp: Float): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // topMargin is in pixels, so the dp value is converted first.
        params.topMargin = topMarginDp.dpToPx()
        return params
    }
}
