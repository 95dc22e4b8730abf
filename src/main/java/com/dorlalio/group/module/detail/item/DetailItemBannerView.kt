/*
 * Shows a group purchase's images as a swiping banner, and hides itself when there is no purchase.
 * The binding is inflated into this layout by a field initializer, so it exists whichever
 * constructor runs. bindPurchase then sets a RectangleIndicator and installs a fresh
 * ImageBannerAdapter built from the purchase's images.
 */
package com.dorlalio.group.module.detail.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.group.purchase.banner.ImageBannerAdapter
import app.ui.binding.DetailBannerItemBinding
import com.dorlalio.group.bean.manage.GroupPurchase
import com.youth.banner.indicator.RectangleIndicator

class DetailItemBannerView : ConstraintLayout{

    private val binding = DetailBannerItemBinding.inflate(LayoutInflater.from(context),this)

    /**
     * Replaced with a new adapter on every non-null bind, and left uninitialized until the first
     * one.
     */
    private lateinit var bannerAdapter : ImageBannerAdapter

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    fun bindPurchase(purchase: GroupPurchase?){
        if(purchase==null){
            visibility = GONE
            return
        }else{
            visibility = VISIBLE
        }
        binding.detailItemBannerImages.setIndicator(RectangleIndicator(context));
        bannerAdapter = ImageBannerAdapter(purchase.images)
        binding.detailItemBannerImages.setAdapter(bannerAdapter)
    }
}
