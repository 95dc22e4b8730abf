/*
 * Popup that shows white text next to an anchor view with an arrow pointing at it. Callers add
 * text with addContentText, then call showAtAnchor, which measures the content, places the popup
 * below an anchor in the top half of the screen and above it otherwise, keeps it on screen and
 * shifts the arrow to the anchor's center.
 */
package app.ui.widget

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.ui.ext.dpToPx
import app.ui.ext.screenHeight
import app.ui.ext.screenWidth
import app.ui.ext.setVisible
import androidx.core.content.ContextCompat
import com.dorlalio.group.R
import kotlin.math.max
import kotlin.math.min

class TipsPopupWindow(val context: Context) : PopupWindow(context) {

    private val contentView: View
    private val container: FrameLayout
    private var indicatorUp: ImageView? = null
    private var indicatorDown: ImageView? = null
    private var currentIndicator: ImageView? = null
    private val horizontalPadding: Int = 16f.dpToPx()
    private val verticalPadding: Int = 4f.dpToPx()

    init {
        isOutsideTouchable = true
        isClippingEnabled = true
        isFocusable = true
        setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))
        contentView = View.inflate(context, R.layout.layout_window_tips_info, null)
        contentView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        container = contentView.findViewById(R.id.flContainer)
        indicatorDown = contentView.findViewById(R.id.ivIndicatorDown)
        indicatorUp = contentView.findViewById(R.id.ivIndicatorUp)
        setContentView(contentView)
    }

    /**
     * Returns this so calls chain; each call adds another TextView to the FrameLayout container.
     */
    fun addContentText(contentText: String): TipsPopupWindow {
        TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
            text = contentText
            container.addView(this)
        }
        return this
    }

    fun showAtAnchor(anchor: View) {
        val realWidth = screenWidth - horizontalPadding
        // Width is capped at screenWidth - horizontalPadding via AT_MOST; a height spec of 0 is
        // UNSPECIFIED, so the content takes its natural height.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(realWidth, View.MeasureSpec.AT_MOST), 0)
        this.width = min(contentView.measuredWidth, realWidth)
        this.height = contentView.measuredHeight + verticalPadding * 2
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        //如果目标离上方近，就显示在下方
        val contentLayoutDirection = if (location[1] < screenHeight*0.5) 2 else 1
        // Centers the popup on the anchor: anchor x 100, width 40, popup 300 gives 100 - 150 + 20
        // = -30, later clamped to 0.
        val contentTopLeftX = location[0] - width/2 + anchor.measuredWidth/2
        val contentTopLeftY = when(contentLayoutDirection) {
            2 -> location[1] + anchor.measuredHeight
            1 -> location[1] - height
            else -> location[1]
        }
        currentIndicator = when(contentLayoutDirection) {
            2 -> indicatorUp
            else -> indicatorDown
        }
        currentIndicator?.setVisible(true)
        var moveOffsetX = 0
        // moveOffsetX is the anchor center's x inside the popup, less 5 dp; with the left edge
        // clamped to 0, the example above gives 120 minus 5 dp.
        if (contentTopLeftX + width > screenWidth) {
            moveOffsetX = width - (screenWidth - location[0] - anchor.measuredWidth/2) - 5f.dpToPx()
        } else {
            moveOffsetX = location[0] + anchor.measuredWidth/2 - max(contentTopLeftX, 0) - 5f.dpToPx()
        }
        //设置指示标的左边距
        if (null != currentIndicator) {
            val layoutParams = currentIndicator!!.layoutParams as? ViewGroup.MarginLayoutParams
            layoutParams?.leftMargin = moveOffsetX - horizontalPadding
        }
        //X和Y不能是负数
        showAtLocation(anchor,Gravity.TOP or Gravity.START, max(contentTopLeftX, 0), max(contentTopLeftY, 0))
    }

}
