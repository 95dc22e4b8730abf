/*
 * Shows the store settlement application status screen. initData sets the title, then asks the
 * presenter for the store application, saves its status and hands it to statusView. It then
 * fetches the user to build a tappable customer-service line.
 */
package com.dorlalio.group.module.login.set.activity

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import app.ui.binding.SettleInStatusActivityBinding
import app.shop.store.BaseStorePresenter
import app.shop.store.StoreView
import app.shop.store.StorePresenter
import app.ui.ext.AppUtils
import app.ui.ext.stringRes

class SettleInStatusActivity : DorlaLioActivity<BaseStorePresenter, SettleInStatusActivityBinding>(),
    StoreView {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettleInStatusActivity::class.java))
        }
    }

    override fun createPresenter(): BaseStorePresenter {
        return StorePresenter(this)
    }

    override fun createBinding(): SettleInStatusActivityBinding {
        return SettleInStatusActivityBinding.inflate(layoutInflater)
    }

    fun showCustomerService() {
        presenter.getUser { bean ->
            val phoneNumber = bean.msg?:""
            // The span starts at the end of the label, so only the number is colored: a
            // 6-character label plus "12345" gives a length of 11 and a span of 6 to 11.
            val fullText = stringRes(R.string.customer_service_023230237) + phoneNumber
            val text = SpannableString(fullText)
            // Highlight the number appended after the label
            text.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)),
                fullText.length - phoneNumber.length,
                fullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding?.tvMobile?.text = text
            binding?.tvMobile?.setOnClickListener { AppUtils.dialPhone(this,phoneNumber) }
        }
    }

    override fun initData() {
        setTitleRes(R.string.title_store_settle)
        presenter.getStoreApply {
            // A missing status is stored as "0" before the status view is filled.
            AppUtils.saveReviewStatus(it.status?:"0")
            binding?.statusView?.setData(it)

        }
        showCustomerService()
    }
}
