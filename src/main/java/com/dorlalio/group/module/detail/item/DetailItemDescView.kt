/*
 * Builds a fixed vertical list of six label/value rows about a purchase's rules and fills their
 * values from a GroupPurchase. Every constructor sets vertical orientation and runs initItems,
 * which adds the rows with dividers between them and keeps each row's value TextView in a lateinit
 * field. bindPurchase writes only to those fields, so it relies on construction having finished; a
 * null purchase just hides the view and leaves the old text in place.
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

class DetailItemDescView : LinearLayout {

    lateinit var tvLimitValue: TextView//限购
    lateinit var tvLimitNumValue : TextView//限购数量
    lateinit var tvBackThenValue : TextView//是否支持随时退
    lateinit var tvBackMaturityValue : TextView //是否支持到期退
    lateinit var tvUseInVacationValue : TextView//假期可用
    lateinit var tvAppointmentValue : TextView //是否需要预约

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

    /**
     * Each add method looks up detailItemValue on the row that addDetailItem returns, not on this
     * view, so the same id in every row still resolves to that row's own TextView.
     */
    private fun addLimitItem() {
        tvLimitValue = addDetailItem(this, R.string.是否限购, 0f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    private fun addLimitNumItem(){
        tvLimitNumValue = addDetailItem(this, R.string.限购数量, 10f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    private fun addBackThenItem() {
        tvBackThenValue = addDetailItem(this, R.string.随时退, 10f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    private fun addBackMaturityItem() {
        tvBackMaturityValue = addDetailItem(this, R.string.到期退, 10f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    private fun addUseInVacationItem() {
        tvUseInVacationValue = addDetailItem(this, R.string.假期可用, 10f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    private fun addAppointmentItem(){
        tvAppointmentValue = addDetailItem(this, R.string.是否预约, 10f).findViewById<TextView>(
            R.id.detailItemValue
        )
    }

    /**
     * Removes all children first, so rerunning it rebuilds the six rows instead of appending a
     * second set.
     */
    private fun initItems(){
        removeAllViews()
        addLimitItem()
        addDivider(this)
        addLimitNumItem()
        addDivider(this)
        addBackThenItem()
        addDivider(this)
        addBackMaturityItem()
        addDivider(this)
        addUseInVacationItem()
        addDivider(this)
        addAppointmentItem()
    }

    fun bindPurchase(purchase: GroupPurchase?){
        if(purchase==null){
            visibility = GONE
            return
        }else{
            visibility = VISIBLE
        }
        // Only the exact strings "3" and "1" count as limited, and both copy limit_num into the
        // count row. Any other value, including null or "2", shows the 不限购 string and a "/" count.
        // For example, limit "3" with limit_num "5" puts the 单用户限购 string in the first row and "5"
        // in the second.
        when(purchase?.limit){
            "3"->{
                tvLimitValue.text=stringRes(R.string.单用户限购)
                tvLimitNumValue.text = purchase.limit_num
            }
            "1"->{
                tvLimitValue.text=stringRes(R.string.单笔限购)
                tvLimitNumValue.text = purchase.limit_num
            }
            else ->{
                tvLimitValue.text=stringRes(R.string.不限购)
                tvLimitNumValue.text ="/"
            }
        }

        // For these three flags only the exact string "1" shows the 是 string; "0", null or any
        // other text shows 否.
        tvBackThenValue.text=if ("1" == purchase?.back_now) stringRes(R.string.是) else stringRes(R.string.否)
        tvBackMaturityValue.text = if ("1" == purchase?.back_time) stringRes(R.string.是) else stringRes(R.string.否)
        tvUseInVacationValue.text = if ("1" == purchase?.holiday) stringRes(R.string.是) else stringRes(R.string.否)
        tvAppointmentValue.text =  if ("1" == purchase?.reservation) stringRes(R.string.否) else stringRes(R.string.是)

    }
}
