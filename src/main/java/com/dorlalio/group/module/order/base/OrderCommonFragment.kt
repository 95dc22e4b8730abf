/*
 * Loads page 1 when the tab's data is first initialised and on pull to refresh, and page + 1 on
 * load more. The presenter answers through showOrders, which records the page it got and then
 * either replaces or appends the list. A failed load only stops the spinners and leaves page
 * unchanged, so the next load more asks for the same page again.
 */
package com.dorlalio.group.module.order.base

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.RxBaseFragment
import app.order.adapter.OrderAdapter
import app.order.list.OrderListPresenter
import app.order.list.OrderListPresenterBase
import app.order.list.OrderListView
import app.ui.binding.FragmentCommonOrderBinding
import com.dorlalio.group.bean.order.OrderInformation

/**
 * One tab of orders: pull to refresh loads page 1, load more the next page; page 1 replaces the
 * list and later pages append. A subclass names the tab and the status it lists.
 */
abstract class OrderCommonFragment : RxBaseFragment<OrderListPresenterBase, FragmentCommonOrderBinding>(), OrderListView {

    private val listAdapter = OrderAdapter()
    private var page = 1

    abstract fun getTabTitle(activity: Activity): String

    override fun createPresenter(): OrderListPresenterBase = OrderListPresenter(this)

    override fun createBinding(): FragmentCommonOrderBinding = FragmentCommonOrderBinding.inflate(layoutInflater)

    override fun initView() {
        binding?.apply {
            rvRecyclerView.layoutManager = LinearLayoutManager(requireContext())
            rvRecyclerView.adapter = listAdapter
            refreshLayout.setOnRefreshListener { presenter.loadOrders(1, false) }
            refreshLayout.setOnLoadMoreListener { presenter.loadOrders(page + 1, false) }
        }
    }

    override fun initData() {
        presenter.loadOrders(1, true)
    }

    override fun refreshView() {}

    override fun showOrders(isSuccess: Boolean, orders: List<OrderInformation>?, page: Int) {
        val refreshLayout = binding?.refreshLayout
        refreshLayout?.finishRefresh()
        if (!isSuccess) {
            refreshLayout?.finishLoadMore(false)
            return
        }
        // Stores the page the presenter reports rather than the one requested, so load more
        // continues from what actually arrived.
        this.page = page
        val list = orders ?: emptyList()
        if (page == 1) listAdapter.setList(list) else listAdapter.addData(list)
        // A page with fewer than 20 orders is taken as the last one. A full page of 20 leaves load
        // more open, while a page of 7 marks no more data.
        if (list.size < 20) refreshLayout?.finishLoadMoreWithNoMoreData() else refreshLayout?.finishLoadMore()
    }
}
