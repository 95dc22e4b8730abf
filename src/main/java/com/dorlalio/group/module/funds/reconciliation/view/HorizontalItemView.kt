/*
 * Shows a reconciliation record as one row that scrolls sideways, inflated from
 * view_horizontal_item and reached through RecordItemBinding. setData fills the order number,
 * coupon number, pay amount and entry amount, and sets an accent-coloured detail label. setBold
 * styles the row as a header instead.
 */
package com.dorlalio.group.module.funds.reconciliation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.dorlalio.group.R
import com.dorlalio.group.bean.funds.ReconciliationItemBean
import app.ui.binding.RecordItemBinding
import app.ui.ext.stringRes

class HorizontalItemView : HorizontalScrollView {

	var bind: RecordItemBinding

	constructor(context: Context) : super(context){
		inflate(context, R.layout.view_horizontal_item, this)
		bind = RecordItemBinding.bind(rootView)
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		inflate(context, R.layout.view_horizontal_item, this)
		bind = RecordItemBinding.bind(rootView)
	}

	/**
	 * Only direct children of contentLayout that are TextViews are made bold and black. The safe
	 * cast skips other views.
	 */
	fun setBold(isTitle: Boolean){
		bind.contentLayout.children.forEach {

			val textView = it as? TextView
			textView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD);
			textView?.setTextColor(ContextCompat.getColor(context, R.color.black_typeface))
		}
	}

	fun setData(data: ReconciliationItemBean?) {
		// A null record returns at once, so the row keeps whatever it showed before.
		data ?: return

		bind?.apply {
			// The string template turns the order number into text whatever its type.
			first.text = "${data.order_no}"

			coder.text = data.coupon_no
			amount.text = data.getPayAmount()
			entryAmount.text = data.getAmount()
			details.apply {
				setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
				setText(stringRes(R.string.horizontal_item_detail))
			}
		}

	}

	/**
	 * The row consumes no touch events itself, so touches can fall through to its parent's
	 * handling.
	 */
	override fun onTouchEvent(ev: MotionEvent?) = false
}
