/*
 * Reads gravity and size bounds from XML attributes and turns on uniform auto-sizing, so the text
 * scales within those bounds to fit the view.
 */
package com.dorlalio.group.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.dorlalio.group.R

class CustomAutoSizeTextView : androidx.appcompat.widget.AppCompatTextView {


    /**
     * Built without attributes, the view skips initAttrs and keeps the default gravity with no
     * auto-sizing.
     */
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(attrs)
    }


    private fun initAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.AutoTextView)
            // indices into R.styleable.AutoTextView: 0 text gravity, 1 max size, 2 min size
            val maxSize =
                typedArray.getDimension(R.styleable.AutoTextView_atvMaxSize, textSize)
                    .toInt()
            // Both bounds are pixel dimensions truncated by toInt, so 15.75px becomes 15. Max
            // falls back to the current textSize and min falls back to 10px. TextViewCompat
            // rejects a min above the max.
            val minSize = typedArray.getDimension(R.styleable.AutoTextView_atvMinSize, 10F).toInt()
            val textGravity = typedArray.getInt(R.styleable.AutoTextView_atvGravity, 0)
            // Values outside 0 to 4, and a missing attribute, fall back to Gravity.CENTER.
            val gravity = when (textGravity) {
                0 -> Gravity.CENTER
                1 -> Gravity.START
                2 -> Gravity.TOP
                3 -> Gravity.END
                4 -> Gravity.BOTTOM
                else -> Gravity.CENTER
            }
            super.setGravity(gravity)
            // A step of 1 in pixel units lets any whole-pixel size in the range be chosen.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                this,
                minSize,
                maxSize,
                1,
                TypedValue.COMPLEX_UNIT_PX
            )
            typedArray.recycle()
        }

    }


}
