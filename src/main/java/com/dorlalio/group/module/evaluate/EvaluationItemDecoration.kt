/*
 * Adds a 10dp gap above every evaluation item by setting only the top offset after the base call.
 */
package com.dorlalio.group.module.evaluate

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.dpToPx

class EvaluationItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.top = dpToPx(10f)
    }
}
