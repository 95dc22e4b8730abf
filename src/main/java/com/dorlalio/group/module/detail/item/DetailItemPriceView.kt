/*
 * Shows four label/value rows, separated by dividers, for a purchase's validity, original price,
 * group price and notes. As in the other detail views, each constructor sets vertical orientation
 * and calls initItems. initItems builds the rows and keeps their value TextViews in lateinit
 * fields, which bindPurchase fills. A null purchase hides the view and leaves the text untouched.
 */
package com.dorlalio.group.module.detail.item

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.group.purchase.detail.DetailViewFactory.addDetailItem
import app.group.purchase.detail.DetailViewFactory.addDivider
import app.ui.ext.stringRes
import com.dorlalio.group.R
import com.dorlalio.group.bean.manage.GroupPurchase

class DetailItemPriceView : LinearLayout  {

    lateinit var tvValidTime: TextView
    lateinit var tvOldPriceValue: TextView
    lateinit var tvPriceValue: TextView
    lateinit var tvKnownValue: TextView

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

    private fun addValidTimeItem() {
        tvValidTime = addDetailItem(this, R.string.有效期, 0f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    private fun addOldPriceItem() {
        tvOldPriceValue = addDetailItem(this, R.string.原价, 10f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    private fun addPriceItem() {
        tvPriceValue = addDetailItem(this, R.string.团购价, 10f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    private fun addKnownItem() {
        tvKnownValue = addDetailItem(this, R.string.购买须知, 10f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    /**
     * Clears children before adding rows, so the four rows and three dividers each appear once.
     */
    private fun initItems(){
        removeAllViews()
        addValidTimeItem()
        addDivider(this)
        addOldPriceItem()
        addDivider(this)
        addPriceItem()
        addDivider(this)
        addKnownItem()
    }

    fun bindPurchase(purchase: GroupPurchase?){
        if(purchase==null){
            visibility = GONE
            return
        }else{
            visibility = VISIBLE
        }

        // Validity is valid_day followed by the 天 string. Both prices are the 价格单位 string followed
        // by the raw price text, with no number formatting.
        tvValidTime.text=purchase.valid_day+ stringRes(R.string.天)
        tvOldPriceValue.text= stringRes(R.string.价格单位)+purchase.src_price
        tvPriceValue.text= stringRes(R.string.价格单位)+purchase.price
        // A null or empty attention falls back to the 无 string.
        tvKnownValue.text= if(purchase.attention.isNullOrEmpty()) stringRes(R.string.无) else purchase.attention

    }
}
