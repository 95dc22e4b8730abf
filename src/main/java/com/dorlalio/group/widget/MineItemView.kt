/*
 * Inflates a row with a label, a left icon and a divider line into this ConstraintLayout. It then
 * styles those children from MineItemView XML attributes when the row is built with an attribute
 * set.
 */
package com.dorlalio.group.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorlalio.group.R

class MineItemView : ConstraintLayout {
    /**
     * View.inflate is given this view as the parent, so it returns this view itself, and
     * findViewById on it reaches the row's children.
     */
    var view: View

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        view = View.inflate(context, R.layout.view_mine_item, this)
        bindAttrs(context, attrs)

    }
    /**
     * This constructor never calls bindAttrs, so the label, icon, line and colour stay as the
     * layout defines them.
     */
    constructor(context: Context) : super(context) {
        view = View.inflate(context, R.layout.view_mine_item, this)
    }


    private fun bindAttrs(context: Context, attrs: AttributeSet?) {
        // indices into R.styleable.MineItemView: 0 title color, 1 title, 2 icon, 3 show line
        val typeArray = context?.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        val itemTitle = typeArray?.getString(R.styleable.MineItemView_mineItemLabel)
        view.findViewById<TextView>(R.id.tvMineItem).text = itemTitle

        val src = typeArray?.getDrawable(R.styleable.MineItemView_mineItemLeftIcon)
        // The drawable is set as the ImageView's background rather than its image source. A
        // missing attribute yields null, which clears the background.
        view.findViewById<ImageView>(R.id.ivLeftMine).background = src

        val isShowLine = typeArray?.getBoolean(R.styleable.MineItemView_mineItemLine,true)
        // The divider stays visible unless mineItemLine is set to false.
        view.findViewById<View>(R.id.viewLine).visibility = if (isShowLine == true)View.VISIBLE else View.GONE

        val titleColor = typeArray?.getColor(R.styleable.MineItemView_mineItemColor,ContextCompat.getColor(context!!,R.color.black_A6_typeface))
        view.findViewById<TextView>(R.id.tvMineItem).setTextColor(titleColor!!)
        typeArray?.recycle()
    }


}
