/*
 * Shows a read-only summary card for a StoreApply. The constructors inflate the layout into this
 * LinearLayout and keep its binding in bind. setData copies the apply's shop names, contact,
 * category, region, location and addresses into the bound text views, hiding name and address
 * lines that are empty. setLocation can later replace just the location line.
 */
package com.dorlalio.group.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.dorlalio.group.R
import com.dorlalio.group.bean.login.StoreApply
import app.ui.binding.AddressInfoBinding
import app.ui.ext.setVisible
import com.blankj.utilcode.util.LogUtils

/**
 * 资质认证
 * 基本信息
 *
 */
class PersonalBaseView : LinearLayout {

    constructor(context: Context?) : super(context) {
        inflate(context, R.layout.view_personal_base, this)
        // Before the view is attached it has no parent, so rootView is this view itself, which now
        // holds the inflated children.
        bind = AddressInfoBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_personal_base, this)
        bind = AddressInfoBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
    }

    lateinit var bind: AddressInfoBinding

    /**
     * The text is written even when the view is hidden, so a hidden line still holds the null or
     * empty value.
     */
    private fun setTextOrHide(textView: TextView, text: String?) {
        textView.setVisible(!text.isNullOrEmpty())
        textView.text = text
    }

    fun setData(storeApply: StoreApply) {
        LogUtils.i(storeApply)
        setTextOrHide(bind.tvNameEN, storeApply.en_shop_name)
        setTextOrHide(bind.tvNameZN, storeApply.cn_shop_name)
        setTextOrHide(bind.tvNameKM, storeApply.ca_shop_name)
        // Contact, category, region and location are always shown, even when their value is empty,
        // unlike the name and address lines.
        bind.tvContacts?.text = storeApply.contact
        val buffer = StringBuffer().apply {
            append(
                storeApply.store_category_name?.currentText
            )
            if (storeApply.second_store_category_names.isNullOrEmpty()) {
            } else {
                storeApply.second_store_category_names?.let {
                    append("-")
                    for (itemCategoryBean in it.withIndex()) {
                        append(itemCategoryBean.value.currentText)
                        if (itemCategoryBean.index != it.size - 1) {
                            append("/")
                        }
                    }
                }
            }
        }
        bind.tvSort?.text = storeApply.cate_name
        // City and area are joined with "-", e.g. city "A" and area "B" show "A-B".
        bind.tvRegion?.text = storeApply.city_name + "-" + storeApply.area_name
        bind.tvLocation?.text = storeApply.locationValue
        setTextOrHide(bind.tvAddressKM, storeApply.ca_address)
        setTextOrHide(bind.tvAddressZN, storeApply.cn_address)
        setTextOrHide(bind.tvAddressEN, storeApply.en_address)

    }

    /**
     * Overwrites the text setData took from locationValue, leaving every other line as it was.
     */
    fun setLocation(location: String) {
        bind.tvLocation?.text = location
    }
}
