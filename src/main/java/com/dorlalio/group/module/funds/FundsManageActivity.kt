/*
 * Shows a funds summary screen and links to the withdraw, balance record and reconciliation
 * screens. When data is initialised, the presenter loads a summary, and its callback writes the
 * formatted amounts into the bound views. The withdraw screen is started for a result with
 * requestCode, so a successful return runs refreshSummary again through onActivityResult. The
 * blocked-balance tip toggles one lazily built popup.
 */
package com.dorlalio.group.module.funds

import android.content.Context
import android.content.Intent
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.module.funds.activity.BalanceRecordActivity
import com.dorlalio.group.module.funds.activity.WithdrawActivity
import com.dorlalio.group.module.funds.reconciliation.activity.ReconciliationActivity
import app.ui.binding.FundsManageBinding
import app.funds.FundsPresenter
import app.funds.FundsView
import app.ui.ext.formatResString
import app.ui.ext.stringRes
import app.ui.widget.TipsPopupWindow

class FundsManageActivity :
    DorlaLioActivity<FundsPresenter, FundsManageBinding>(),
    FundsView {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FundsManageActivity::class.java))
        }
    }

    /**
     * The withdraw launch and the check in onActivityResult both use this value, so they must stay
     * equal or the refresh after a withdrawal never runs.
     */
    private val requestCode = 100
    /**
     * Built on the first tap and then reused, so isShowing always refers to the same popup the
     * click handler shows.
     */
    val tipsInfoWindow by lazy {
        TipsPopupWindow(this)
            .addContentText(stringRes(R.string.tip_blocked_balance))
    }

    override fun createPresenter(): FundsPresenter {
        return FundsPresenter(this)
    }

    override fun createBinding(): FundsManageBinding {
        return FundsManageBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        super.onViewReady()
        setTitleRes(R.string.business_statistics)
        binding?.apply {
            // A second tap on the icon while the popup is open dismisses it instead of showing it
            // again.
            blockedTip.setOnClickListener {
                if (tipsInfoWindow.isShowing) {
                    tipsInfoWindow.dismiss()
                } else {
                    tipsInfoWindow.showAtAnchor(it)
                }
            }
            withdraw.setOnClickListener {
                WithdrawActivity.start(this@FundsManageActivity, requestCode)
            }
            details.setOnClickListener {
                BalanceRecordActivity.start(this@FundsManageActivity)
            }
            verifyAll.setOnClickListener {
                ReconciliationActivity.start(this@FundsManageActivity)
            }
        }
    }

    override fun initData() {
        refreshSummary()
    }

    /**
     * Public so it can be re-run after a withdrawal; if binding is null when the callback arrives,
     * the safe call writes nothing.
     */
    fun refreshSummary() {
        presenter.loadFundsSummary {
            binding?.apply {
                totalRevenue.text = it.formatAmount(it.yesterday_verification)
                totalIncome.text = it.formatAmount(it.yesterday_income)
                totalExpend.text = it.formatAmount(it.total_verification)
                perPrice.text = it.formatAmount(it.total_income)

                // The withdraw amount is placed inside a formatted resource string rather than
                // shown as a bare number.
                blockedBalance.text = formatResString(
                    R.string.format_blocked_balance,
                    it.formatAmount(it.withdraw)
                )
                balance.text = it.formatAmount(it.balance)

            }
        }
    }

    /**
     * Left empty because this screen gets its data from the loadFundsSummary callback, not through
     * requestResult.
     */
    override fun requestResult(code: Int, data: Any?, extra: Any?) {

    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the screen started with requestCode reloads, so a cancelled
        // withdrawal leaves the figures as they were.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            refreshSummary()
        }
    }
}
