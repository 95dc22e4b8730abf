/*
 * Shows one balance record and its withdrawal progress. start puts the source id under "id".
 * onViewReady reads it back, with an empty string if it is absent, and initData asks the presenter
 * for the detail. The result comes back through requestResult with code 5. bindRecord then fills
 * the text fields and gives the progress widget the nodes from buildProgressList. That method
 * turns the status string into three nodes: status "2" follows a rejection path, and every other
 * status follows a processing and approval path.
 */
package com.dorlalio.group.module.funds.activity

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.funds.BalanceRecordBean
import com.dorlalio.group.bean.funds.WithdrawProgressBean
import app.ui.binding.BalanceRecordDetailBinding
import app.funds.BaseFundsPresenter
import app.funds.FundsPresenter
import app.funds.FundsView
import app.ui.ext.dpToPx
import app.ui.ext.ensureTwoDecimals

class BalanceRecordDetailActivity :
    DorlaLioActivity<BaseFundsPresenter, BalanceRecordDetailBinding>(), FundsView {

    companion object {
        /**
         * [sourceId] the record's source id
         */
        fun start(context: Context, sourceId: String?) {
            context.startActivity(
                Intent(context, BalanceRecordDetailActivity::class.java).apply {
                    // The key "id" must match the one read in onViewReady, or the detail is
                    // requested with an empty id.
                    putExtra("id", sourceId)
                }
            )
        }
    }

    /**
     * Starts empty so getBalanceDetail always gets a non-null string, even when no extra was
     * passed.
     */
    private var recordId = ""

    override fun createPresenter(): BaseFundsPresenter {
        return FundsPresenter(this)
    }

    override fun createBinding(): BalanceRecordDetailBinding {
        return BalanceRecordDetailBinding.inflate(layoutInflater)
    }

    /**
     * Reached only from requestResult code 5. The safe call on binding skips all writes when
     * binding is null.
     */
    fun bindRecord(data: BalanceRecordBean) {
        binding?.apply {
            tvAmount.text = data.money?.ensureTwoDecimals()
            tvOrderNo.text = data.id.toString()
            tvAccount.text = data.card_number
            tvCreateTime.text = data.created_at


            // The progress nodes depend on data.status, so the list is rebuilt every time a record
            // is bound.
            wdProgress.setData(buildProgressList(data))
            llProgress.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = 20f.dpToPx()
                // Status "2" gets a 20dp bottom margin and every other status gets 4dp; the top
                // margin is always 20dp.
                bottomMargin = if (data.status == "2") 20f.dpToPx() else 4f.dpToPx()
            }
        }
    }

    // 根据提现状态生成进度节点
    fun buildProgressList(data: BalanceRecordBean?): MutableList<WithdrawProgressBean> {

        // Returns an empty list when the record or its status is null; otherwise it always holds
        // exactly three nodes.
        return mutableListOf<WithdrawProgressBean>().apply {
            if (data == null) return@apply
            val status = data.status ?: return@apply
            when (status) {
                "2" -> {
                    add(
                        WithdrawProgressBean(
                            status = 1,
                            nextStatus = 1,
                            title = getString(R.string.reuest_progress_ed),
                            time = data.created_at
                        )
                    )
                    add(
                        WithdrawProgressBean(
                            status = 1,
                            nextStatus = -1,
                            title = getString(R.string.request_progress_ing),
                            time = data.created_at
                        )
                    )
                    add(
                        WithdrawProgressBean(
                            status = -1,
                            nextStatus = 0,
                            title = getString(R.string.request_progress_rehect),
                            time = data.getFirstProgress()?.created_at,
                            reason = data.getFirstProgress()?.remarks
                        )
                    )
                }

                else -> {
                    add(
                        WithdrawProgressBean(
                            status = 1,
                            nextStatus = 1,
                            title = getString(R.string.reuest_progress_ed),
                            time = data.created_at
                        )
                    )
                    // For example, status "1" marks processing and approved as done, with the
                    // approved time taken from the first progress entry. Status "3" gives
                    // processing status 1 with nextStatus 0, and an approved node of 0 with an
                    // empty time. Any other value, such as "0", leaves both nodes at 0.
                    add(
                        WithdrawProgressBean(
                            status = if (status == "3" || status == "1") 1 else 0,
                            nextStatus = if (status == "1") 1 else 0,
                            title = getString(R.string.request_progress_ing),
                            time = data.created_at
                        )
                    )
                    // The approved step is filled only for status "1", with the time from
                    // the first progress entry; otherwise it has an empty time.
                    add(
                        WithdrawProgressBean(
                            status = if (status == "1") 1 else 0,
                            nextStatus = if (status == "1") 1 else 0,
                            title = getString(R.string.request_progress_approved),
                            time = if (status == "1") data.getFirstProgress()?.created_at else ""
                        )
                    )
                }
            }
        }
    }

    override fun requestResult(code: Int, data: Any?, extra: Any?) {
        when (code) {
            // Code 5 carries the detail record; a payload of any other type is dropped by the safe
            // cast and nothing is bound.
            5 -> {
                (data as? BalanceRecordBean)?.let { bindRecord(it) }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        setTitle(getString(R.string.title_balance_details))
        // A missing extra falls back to an empty string rather than null.
        recordId = intent.getStringExtra("id") ?: ""

    }

    override fun initData() {
        // recordId is sent as it is, including when it is empty.
        presenter.getBalanceDetail(recordId)
    }
}
