/*
 * Shows the detail of one order whose id comes in the "data" extra. initData asks the presenter
 * for the order, and a code 6 result carrying an OrderInformation fills every field. If the extra
 * is missing, no request is made and the fields stay as laid out. Prices go through formatPrice,
 * while counts, times and the order number are shown as received.
 */
package com.dorlalio.group.module.funds.reconciliation.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import app.funds.BaseFundsPresenter
import app.funds.FundsPresenter
import app.funds.FundsView
import app.ui.binding.OrderDetailsBinding
import app.ui.ext.formatPrice
import app.ui.ext.setVisible
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.order.OrderInformation

class OrderDetailsActivity : DorlaLioActivity<BaseFundsPresenter, OrderDetailsBinding>(), FundsView {


    override fun createPresenter(): BaseFundsPresenter {
        return FundsPresenter(this)
    }


    override fun createBinding(): OrderDetailsBinding =
        OrderDetailsBinding.inflate(layoutInflater)


    override fun requestResult(code: Int, data: Any?, extra: Any?) {
        when (code) {
            6 -> {
                (data as? OrderInformation)?.let {
                    bindOrderInformation(it)
                }
            }

        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindOrderInformation(orderInformation: OrderInformation) {
        binding?.run {
            orderNoView.text = orderInformation.order_no
            payView.text = formatPrice(orderInformation.payed_amount)
            createTimeView.text = orderInformation.created_at
            codeItemView.setCodeList(orderInformation.order_record)
            numberView.text = orderInformation.used_num
            amountView.text = formatPrice(orderInformation.used_price)
            refundView.text = formatPrice(orderInformation.refund_price)
            refundTimeView.text = orderInformation.refund_time
            entryView.text = formatPrice(orderInformation.income)
            entryNowView.text = formatPrice(orderInformation.current_income)

            // The red-packet line is changed only when the amount parses as a number. It is shown
            // for positive values and hidden for zero or less, and its text is the formatted
            // amount with a leading minus. An unparsable value leaves the view untouched.
            orderInformation.redpacket_amount.toDoubleOrNull()?.let {
                redView.setVisible(it > 0)
                redView.text = "-${formatPrice(orderInformation.redpacket_amount)}"
            }
            tvGroupName.text=orderInformation.groupon_info.groupon_name
            // The count gets an "x" prefix, so 2 shows as "x2".
            tvGroupNum.text="x${orderInformation.groupon_info.num}"
            // The first $ is a literal character, so the text is a dollar sign followed by the raw
            // total_price, which does not go through formatPrice.
            tvGroupPrice.text="$${orderInformation.groupon_info.total_price}"
        }
    }


    override fun onViewReady() {
        super.onViewReady()
        setTitle(getString(R.string.title_order_detail))
    }


    override fun initData() {
        // The order id is read from the same "data" string extra that start puts in.
        intent.getStringExtra("data")?.let { orderId ->
            presenter.getOrderDetail(orderId)
        }

    }


    companion object {
        fun start(context: Context, orderId: String) {
            context.startActivity(Intent(context, OrderDetailsActivity::class.java).apply {
                putExtra("data", orderId)
            })
        }
    }
}
