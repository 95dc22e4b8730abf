/*
 * Lists balance records page by page. The adapter is wired to the refresh layout and status view,
 * and its load listener asks the presenter for the page at the adapter's pageIndex. The presenter
 * hands the page back through requestResult with code 2, and the adapter takes it from there.
 * Tapping an outgoing record opens its detail screen. initData depends on onViewReady having
 * already created listAdapter.
 */
package com.dorlalio.group.module.funds.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.funds.BalanceRecordBean
import app.base.PagedListHelper
import app.ui.binding.BalanceRecordBinding
import app.funds.BaseFundsPresenter
import app.funds.FundsPresenter
import app.funds.FundsView
import app.funds.balance.BalanceRecordAdapter
import app.ui.widget.DividerItemDecoration

class BalanceRecordActivity :
    DorlaLioActivity<BaseFundsPresenter, BalanceRecordBinding>(), FundsView {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BalanceRecordActivity::class.java))
        }
    }

    /**
     * Set in onViewReady; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var listAdapter: BalanceRecordAdapter
    override fun createPresenter(): BaseFundsPresenter {
        return FundsPresenter(this)
    }

    override fun createBinding(): BalanceRecordBinding {
        return BalanceRecordBinding.inflate(layoutInflater)
    }

    override fun onViewReady() {
        super.onViewReady()
        setTitle(getString(R.string.title_balance))
        listAdapter = BalanceRecordAdapter().apply {
            setRefreshLayout(binding.refreshLayout)
            setStatusView(binding.multipleStatusView)
            setLoadListener(object : PagedListHelper.LoadListener {
                override fun load(isRefresh: Boolean, params: Any?) {
                    // pageIndex is read from the adapter inside this apply block, so the adapter
                    // keeps track of the paging position.
                    presenter.loadBalanceRecords(pageIndex, false)
                }
            })
            // Only records where isTypeOut() is true open a detail screen; taps on other records
            // do nothing. The detail is keyed by source_id, not by the record's own id.
            setOnItemClickListener { adapter, view, position ->
                if (listAdapter.data[position].isTypeOut()) {
                    BalanceRecordDetailActivity
                        .start(this@BalanceRecordActivity, listAdapter.data[position].source_id)
                }
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BalanceRecordActivity)
            addItemDecoration(
                DividerItemDecoration(this@BalanceRecordActivity, 16)
            )
            adapter = listAdapter
        }
    }

    override fun initData() {
        listAdapter.refresh()
    }

    override fun requestResult(code: Int, data: Any?, extra: Any?) {
        when (code) {
            2 -> {
                // Any payload that is not a list reaches setData as null through the safe cast.
                listAdapter.setData(data as? MutableList<BalanceRecordBean?>)
            }
        }
    }
}
