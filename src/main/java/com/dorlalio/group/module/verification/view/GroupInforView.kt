/*
 * Displays the image, name and two prices of an OrderDetailsBean in the layout that the binding
 * inflates and attaches to this ConstraintLayout; nothing is filled in until setData is called.
 */
package com.dorlalio.group.module.verification.view

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.group.bean.scan.OrderDetailsBean
import app.ui.binding.GroupInformationBinding
import app.ui.ext.loadImage

class GroupInforView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private val viewBinding: GroupInformationBinding =
            GroupInformationBinding.inflate(LayoutInflater.from(context), this, true)




    fun setData(details: OrderDetailsBean) {
        viewBinding.ivPic.loadImage(details.images)
        viewBinding.tvTitle.text = details.groupon_name
        val priceString = SpannableStringBuilder("$")
        priceString.append(details.price)
        // The span covers only index 0 to 1, which is the leading "$", so only that sign is drawn
        // at 13dp. For a price of "9.90", the text "$9.90" shows the sign at 13dp and the digits
        // at the view's own size.
        priceString.setSpan(
                AbsoluteSizeSpan(13, true),
                0,
                1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        viewBinding.tvPrice.text = priceString
        viewBinding.tvOldPrice.text = "$"+details.src_price
        // OR-ing keeps the paint's existing flags and adds a line through the src_price text.
        viewBinding.tvOldPrice.paint.flags = viewBinding.tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

}
