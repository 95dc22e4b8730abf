/*
 * Shows a label and value row, inflated from view_order_details_item, with an optional list of
 * coupon codes. XML attributes set the title, the content, whether the code list shows, and
 * whether the end of the title is greyed. In code, text replaces the right-hand value. setCodeList
 * rebuilds the code list with one view from createCodeView per CodeStatus, and codes that are
 * written off or refunded get a grey status suffix.
 */
package com.dorlalio.group.module.funds.reconciliation.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorlalio.group.R
import com.dorlalio.group.bean.funds.CodeStatus
import app.ui.binding.CoderListBinding
import app.ui.ext.dpToPx
import app.ui.ext.setVisible
import app.ui.ext.stringRes

class OrderDetailsItemView : LinearLayout {

	var bind: CoderListBinding

	constructor(context: Context) : super(context){
		inflate(context, R.layout.view_order_details_item, this)
		bind = CoderListBinding.bind(rootView)
	}

	/**
	 * Only this constructor reads XML attributes. A view built in code keeps the layout's default
	 * texts and code-list visibility.
	 */
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
		inflate(context, R.layout.view_order_details_item, this)
		bind = CoderListBinding.bind(rootView)
		bindAttributes(context, attrs)
	}

	fun bindAttributes(context: Context?, attrs: AttributeSet?) {

		// With a null context the attributes are null, so every read below falls back to null or
		// false.
		val attributes = context?.obtainStyledAttributes(attrs, R.styleable.OrderItemView )
		val left = attributes?.getString(R.styleable.OrderItemView_orderItemTitle)

		bind.tvLeft.setText(left)

		val right = attributes?.getString(R.styleable.OrderItemView_orderItemContent)

		bind.tvRight.setText(right)

		val showCodes = attributes?.getBoolean(R.styleable.OrderItemView_orderItemShowCodes, false) ?: false
		bind.coderList.setVisible(showCodes)
		val isCouponUse = attributes?.getBoolean(R.styleable.OrderItemView_orderItemCoupon, false) ?: false
		// The title must have at least three characters, or setSpan throws. For a ten-character
		// title, characters 7 to 10 turn grey.
		if (isCouponUse && context != null && left != null) {

			val spanBuilder = SpannableStringBuilder(left)

			val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_45_typeface))
			spanBuilder.setSpan(colorSpan, left.length - 3, left.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			bind.tvLeft.setText(spanBuilder)
		}
		// Recycling must come after every read, because the TypedArray can't be used once it is
		// returned.
		attributes?.recycle()
	}

	/**
	 * The backing field only remembers the last value set in code. A value set through XML is not
	 * reflected when text is read.
	 */
	var text: String? = null
		set(rightText) {
			field = rightText
			bind.tvRight.setText(rightText)
		}

	fun setCodeList(list: List<CodeStatus>?) {
		// An empty list hides the view but still clears it. A null list hides it and returns
		// before clearing, so old code views stay inside the hidden layout.
		val isEmpty = list.isNullOrEmpty()
		bind.coderList.setVisible(!isEmpty)
		list ?: return
		bind.coderList.removeAllViews()
		// The first code gets no start margin and each later one gets 8dp.
		list.forEachIndexed { index, codeStatus ->
			bind.coderList.addView(createCodeView(codeStatus, if (index == 0) 0 else 8F.dpToPx()))
		}
	}

	/**
	 * Written-off is checked before refund, so a code that is both shows only the written-off
	 * suffix. For code ABC123, the grey span starts at index 6, so only the suffix is grey.
	 */
	fun createCodeView(codeStatus: CodeStatus, marginStart: Int): TextView {
		var code: CharSequence?

		if (codeStatus.hasOff()) {
			 code = "${codeStatus.coupon_no}${stringRes(R.string.detail_write_off)}"
			 val spanCodes = SpannableStringBuilder(code)
			 val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_45_typeface))
			 spanCodes.setSpan(colorSpan, codeStatus.coupon_no?.length ?: 0, code.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

			 code = spanCodes

		} else if (codeStatus.hasRefund()) {

			code = "${codeStatus.coupon_no}${stringRes(R.string.detail_refunds)}"
			val spanCodes = SpannableStringBuilder(code)

			val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black_45_typeface))

			spanCodes.setSpan(colorSpan, codeStatus.coupon_no?.length ?: 0, code.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

			code = spanCodes
		} else
			code = codeStatus.coupon_no

		// The grey span on the suffix overrides the black text colour set here. The rest stays
		// bold, right-aligned and wrapped to its content.
		return TextView(context).apply {
			text = code
			setTextColor(ContextCompat.getColor(context, R.color.black_typeface))
			setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
			gravity = Gravity.RIGHT
			val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
			params.marginStart = marginStart
			layoutParams = params
		}
	}
}
