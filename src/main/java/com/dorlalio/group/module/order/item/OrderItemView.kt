/*
 * Fills one order row from an OrderInformation and toggles its extra details between open and
 * closed. The open state lives in the map passed in, keyed by order number, so a recycled view
 * shows each order as the user left it. An order missing from the map reads as closed. Prices go
 * through formatPrice, and the red packet rows appear only for a positive amount.
 */
package com.dorlalio.group.module.order.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.OrderItemBinding
import app.ui.ext.formatPrice
import app.ui.ext.setVisible
import com.dorlalio.group.bean.order.OrderInformation

/**
 * One order of the order list; "show more" opens the times and red packet, and the open state is
 * kept per order number in the adapter's map.
 */
class OrderItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val bind = OrderItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(item: OrderInformation, openStates: HashMap<String, Boolean>) {
        bind.apply {
            tvOrderNo.text = item.order_no
            tvStatus.text = item.status_txt
            tvStatusTime.text = item.complete_time
            tvName.text = item.name
            tvPayedAmount.text = item.payed_amount.formatPrice()
            tvUseNum.text = item.used_num
            tvRefundNum.text = item.refund_num
            tvExpTime.text = item.exp_time
            tvCreateAt.text = item.created_at
            tvCreateAt1.text = item.complete_time
            expectLayout.setVisible(item.hasExpect())
            tvExpectTime.text = item.user_expect_time
            // A blank or non-numeric amount counts as 0.0 and hides both red packet rows. An
            // amount of "1.50" shows them, with "-" before the formatted price.
            val hasRedPack = (item.redpacket_amount.toDoubleOrNull() ?: 0.0) > 0
            redPackLayout.setVisible(hasRedPack)
            redPackLine.setVisible(hasRedPack)
            tvRedPack.text = "-${item.redpacket_amount.formatPrice()}"
            showOpen(openStates[item.order_no] == true)
            // Both listeners are set again on every bind so they write to the current order's key,
            // not that of an order this view showed earlier.
            openLayout.setOnClickListener {
                openStates[item.order_no] = true
                showOpen(true)
            }
            closeLayout.setOnClickListener {
                openStates[item.order_no] = false
                showOpen(false)
            }
        }
    }

    private fun showOpen(open: Boolean) {
        bind.orderOpenInfo.setVisible(open)
        bind.openLayout.setVisible(!open)
        bind.closeLayout.setVisible(open)
    }
}
