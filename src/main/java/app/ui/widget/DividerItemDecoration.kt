/*
 * Item decoration that reserves a divider-sized gap before every item except adapter position 0,
 * on top for orientation 0 and on the left otherwise, then paints each gap. getItemOffsets makes
 * the space and onDraw fills it: first a white strip across it, then the divider color inset by
 * startOffset and endOffset, so the inset ends show white. Thickness and color come from
 * resources; the offsets are given in dp.
 */
package app.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorlalio.group.R

class DividerItemDecoration(
    context: Context,
    start: Int,
    end: Int,
    size: Int
) : RecyclerView.ItemDecoration() {

    // 0 为纵向排列，分割线在 item 上方
    var orientation: Int = 0
    private val dividerPaint: Paint = Paint()
    private val backgroundPaint: Paint = Paint()
    private var dividerSize: Int = 0
    private var startOffset: Int = 0
    private var endOffset: Int = 0

    /**
     * Uses the same offset at both ends, e.g. 16 dp insets the divider 16 dp from each side.
     */
    constructor(context: Context, offset: Int = 0, size: Int = 0) : this(context, offset, offset, size)

    companion object {}

    init {
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = Color.WHITE
        dividerPaint.isAntiAlias = true
        dividerPaint.color = context.resources.getColor(R.color.colorDivider)
        dividerSize = context.resources.getDimensionPixelSize(R.dimen.dimenDivider)
        startOffset = context.dpToPx(start.toFloat())
        endOffset = context.dpToPx(end.toFloat())
    }

    private fun Context.dpToPx(dp: Float): Int {
        // Rounds to the nearest pixel using the system density: 16 dp at density 2.75 gives 44.5,
        // truncated to 44.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val currentIndex = parent.getChildAdapterPosition(view)
        if (currentIndex == 0) {
            return
        }
        if (orientation == 0) {
            outRect.top = dividerSize
        } else {
            outRect.left = dividerSize
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childCount = parent.childCount
        if (childCount == 1) {
            //第一个item不显示
            return
        }
        // Starts at child index 1, so the first attached child gets no divider drawn above it.
        for (i in 1 until childCount) {
            val view = parent.getChildAt(i)
            val left: Int
            val top: Int
            val right: Int
            val bottom: Int
            if (orientation == 0) {
                left = view.left + startOffset
                top = view.top
                right = view.right - endOffset
                // The horizontal strip spans the dividerSize pixels just above the child, the gap
                // getItemOffsets reserved.
                bottom = top - dividerSize

                canvas.drawRect(
                    view.left.toFloat(),
                    view.top.toFloat(),
                    view.right.toFloat(),
                    bottom.toFloat(),
                    backgroundPaint
                )
            } else {
                // The vertical divider is drawn to the left of the view, in the offset reserved there.
                left = view.left - dividerSize
                top = view.top + startOffset
                right = view.left
                bottom = view.bottom - endOffset

                canvas.drawRect(
                    left.toFloat(),
                    view.top.toFloat(),
                    right.toFloat(),
                    view.bottom.toFloat(),
                    backgroundPaint
                )
            }
            // Drawn after the white background so only the inset part shows the divider color.
            canvas.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                dividerPaint
            )
        }
    }

}
