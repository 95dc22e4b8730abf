/*
 * Builds a vertical detail section with a purchase's content list on top, a divider, and a remark
 * row below. Every constructor sets the orientation and calls initView, which assigns the lateinit
 * views, so they exist before any bind. bindPurchase fills the section from a GroupPurchase. A
 * null purchase hides the section. An empty remark falls back to a string resource. If there are
 * no items, a placeholder is shown instead of the list. Otherwise one inflated row is added per
 * item.
 */
package com.dorlalio.group.module.detail.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.group.purchase.detail.DetailViewFactory
import app.ui.ext.dpToPx
import app.ui.ext.stringRes
import com.dorlalio.group.R
import com.dorlalio.group.bean.manage.GroupPurchase

class DetailItemRemarkView : LinearLayout {
    /**
     * These three views are assigned only inside the add*Section calls made by initView, so
     * reading them before initView has run throws.
     */
    lateinit var tvRemark: TextView
    lateinit var llContent: LinearLayout
    lateinit var detailItemValue2: TextView

    constructor(context: Context):super(context) {
        this.orientation = VERTICAL
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet):super(context, attributeSet) {
        this.orientation = VERTICAL
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr:Int):super(context, attributeSet, defStyleAttr) {
        this.orientation = VERTICAL
        initView()
    }

    fun addContentSection() {
        // Inflating with a null parent means the layout's own root params are not used, and the
        // params given to addView below decide its size.
        val detailItemInfo2Layout = View.inflate(context, R.layout.layout_detail_item_info2, null)
        detailItemInfo2Layout.findViewById<TextView>(R.id.detailItemDesc).setText(R.string.团购内容)
        // llContent is the container that bindPurchase fills with item rows, and detailItemValue2
        // is the placeholder it shows when there are no items.
        llContent = detailItemInfo2Layout.findViewById(R.id.detailItemValue)
        detailItemValue2 = detailItemInfo2Layout.findViewById(R.id.detailItemValue2)
        //add layout
        val params = DetailViewFactory.createLayoutParams(0f)
        addView(detailItemInfo2Layout, params)
    }

    //备注
    fun addRemarkSection() {
        val detailItemView = DetailViewFactory.addDetailItem(this, R.string.内容备注, 10f)
        tvRemark = detailItemView.findViewById(R.id.detailItemValue)
    }

    fun initView() {
        // Clearing first lets initView be called again without stacking duplicate sections.
        this.removeAllViews()
        addContentSection()
        DetailViewFactory.addDivider(this)
        addRemarkSection()
    }

    fun bindPurchase(data: GroupPurchase?) {
        // Emptying the list before anything else means a rebind replaces the old rows rather than
        // appending, and a null bind leaves no stale rows behind.
        llContent.removeAllViews()
        if (data == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        //备注
        tvRemark.text = data.remark.takeIf { it.isNullOrEmpty().not() } ?: R.string.无.stringRes()
        //团购内容
        val size = data.item_info?.size ?: 0
        // A null item_info and an empty one both give size 0, so both show the placeholder and
        // skip the row loop.
        if (size == 0) {
            detailItemValue2.visibility = View.VISIBLE
            llContent.visibility = View.GONE
            return
        } else {
            detailItemValue2.visibility = View.GONE
            llContent.visibility = View.VISIBLE
        }
        for (i in 0 until size) {
            // Null elements add no row.
            val goods = data.item_info?.get(i) ?: continue
            val goodsItemLayout = View.inflate(context, R.layout.layout_detail_goods_item, null)
            val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // The margin depends on how many rows were already added, not on i. For items [null,
            // A, B], A gets 0 and B gets 15dp.
            params.topMargin = if (llContent.childCount > 0) dpToPx(15f) else 0
            //name
            goodsItemLayout.findViewById<TextView>(R.id.detailGoodsItemName).text = goods.name
            //number
            goodsItemLayout.findViewById<TextView>(R.id.detailGoodsItemNum).text = "x${goods.num}"
            //price
            goodsItemLayout.findViewById<TextView>(R.id.detailGoodsItemPrice).text = "${R.string.价格单位.stringRes()}${goods.price}"

            llContent.addView(goodsItemLayout, params)
        }
    }
}
