/*
 * Lays out three label/value rows, separated by dividers, for a purchase's name, time range and
 * introduction, and fills them from a GroupPurchase. The constructors set vertical orientation and
 * call initItems. initItems creates the rows and stores each value TextView in a lateinit field,
 * which bindPurchase later writes. A null purchase only hides the view.
 */
package com.dorlalio.group.module.detail.item

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.group.purchase.detail.DetailViewFactory.addDetailItem
import app.group.purchase.detail.DetailViewFactory.addDivider
import app.ui.ext.AppUtils
import app.ui.ext.dpToPx
import app.ui.ext.stringRes
import com.dorlalio.group.R
import com.dorlalio.group.bean.manage.GroupPurchase

class DetailItemNameView : LinearLayout {

    lateinit var tvNameValue: TextView
    lateinit var tvTimeValue : TextView
    lateinit var tvIntroductionValue : TextView

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        initItems()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = VERTICAL
        initItems()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        orientation = VERTICAL
        initItems()
    }

    private fun addNameItem() {
        tvNameValue = addDetailItem(this, R.string.团购名称, 0f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    /**
     * The time value gets an 80 dp start margin, converted to pixels by dpToPx. The cast assumes
     * the TextView's layout params are MarginLayoutParams.
     */
    private fun addTimeItem() {
        tvTimeValue = addDetailItem(this, R.string.时间, 10f).findViewById<TextView>(
            R.id.detailItemValue
        ).apply {
            ((layoutParams as ViewGroup.MarginLayoutParams)).marginStart = dpToPx(80f)
        }
    }

    private fun addIntroductionItem() {
        tvIntroductionValue = addDetailItem(this, R.string.团购简介, 10f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    private fun initItems(){
        removeAllViews()
        addNameItem()
        addDivider(this)
        addTimeItem()
        addDivider(this)
        addIntroductionItem()
    }

    fun bindPurchase(purchase: GroupPurchase?){
        if(purchase==null){
            visibility = GONE
            return
        }else{
            visibility = VISIBLE
        }

        tvNameValue.text=purchase.groupon_name
        // Both ends are formatted with the same yyyy-MM-dd HH:mm:ss pattern and joined by the 至
        // string, so the row reads as begin, separator, end on one line.
        tvTimeValue.text =  AppUtils.formatDate(purchase.begin_time,"yyyy-MM-dd HH:mm:ss") + stringRes(R.string.至) + AppUtils.formatDate(purchase.end_time,"yyyy-MM-dd HH:mm:ss")
        tvIntroductionValue.text=purchase.introduction

    }
}
