package app.base.ui

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 网格布局之间的间距计算
 *
 * @param spanCount   RecyclerView 的 spanCount
 * @param spacing     RecyclerView 的 spacing
 * @param includeEdge RecyclerView 的 includeEdge
 */
open class GridSpacingItemDecoration(
    private val spanCount: Int, private val spacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        // Column is position mod spanCount; with 3 spans, item 4 is in column 1.
        val column = position % spanCount // item column

        // With edges, each column gets a full spacing at both outer sides. Example: spacing 30, 3
        // spans, column 1 gives left 30-10=20 and right 20, so the gaps are 20+10=30 inside and 30
        // at the edges.
        if (includeEdge) {
            //左间距= spacing -（列 * spacing）÷ SPAN_COUNT
            outRect.left = spacing - column * spacing / spanCount
            //右间距=（列+ 1）* spacing）÷ SPAN_COUNT
            outRect.right = (column + 1) * spacing / spanCount


        } else {
            //左间距= （列 * spacing）÷ SPAN_COUNT
            outRect.left = column * spacing / spanCount

            //右间距= spacing -（列）+ 1）* spacing）÷ SPAN_COUNT
            outRect.right = spacing - (column + 1) * spacing / spanCount

        }
    }
}
