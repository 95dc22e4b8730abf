/*
 * A blank View that always measures to the system status bar height and takes its width from the
 * parent's spec. It is useful as a spacer under a translucent status bar.
 */
package com.dorlalio.library.base.view

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View

class StatusBarView : View {

    /**
     * 0 means not yet looked up. The first measure stores the result, and later measures reuse it.
     */
    private var cachedHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    private val statusBarHeight: Int
        get() {
            if (cachedHeight == 0) {
                val sys = Resources.getSystem()
                // getIdentifier returns 0 when the platform has no such dimen, which skips the
                // lookup.
                val resId = sys.getIdentifier("status_bar_height", "dimen", "android")
                if (resId > 0)
                    cachedHeight = sys.getDimensionPixelSize(resId)
                if (cachedHeight <= 0)
                    // Fallback of 25dp. At density 2.0 this gives 25 * 2 + 0.5 = 50.5, truncated
                    // to 50 px.
                    cachedHeight = dpToPx(25.0f)
            }
            return cachedHeight
        }

    fun dpToPx(dp: Float) =
        (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // heightMeasureSpec is ignored, so the parent cannot stretch or shrink this view.
        val height = statusBarHeight
        setMeasuredDimension(width, height)
    }
}
