/*
 * Shows the orders in a ViewPager2 with one tab per entry in tabs. Each tab is an
 * OrderListFragment whose arguments carry that tab's title and status code. Tab labels come from
 * each fragment's getTabTitle, and all setup runs in onViewReady, leaving initData empty.
 */
package com.dorlalio.group.module.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.order.OrderPresenter
import app.order.OrderView
import app.order.fragment.OrderListFragment
import app.ui.binding.GroupOrderBinding
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The order list, one tab per order status (0 = all, 1 = to use, 2 = done, 3 = refunded,
 * 4 = expired), each an OrderListFragment.
 */
class GroupOrderActivity : DorlaLioActivity<OrderPresenter, GroupOrderBinding>(), OrderView {

    /**
     * The list order sets the tab order, and each string is the status code the fragment receives
     * as Extra_type.
     */
    private val tabs = listOf(
        R.string.order_tab_all to "0", R.string.order_tab_to_use to "1", R.string.order_tab_done to "2",
        R.string.order_tab_refunded to "3", R.string.order_tab_expired to "4"
    )

    override fun createPresenter(): OrderPresenter = OrderPresenter(this)

    override fun createBinding(): GroupOrderBinding = GroupOrderBinding.inflate(layoutInflater)

    override fun initData() {}

    override fun onViewReady() {
        super.onViewReady()
        setTitleRes(R.string.home_orders)
        val fragments = tabs.map { (title, type) ->
            OrderListFragment.newInstance(Bundle().apply {
                putString("Extra_title", getString(title))
                putString("Extra_type", type)
            })
        }
        // All fragments are built up front, and createFragment returns the already built instance
        // for each position.
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int): Fragment = fragments[position]
        }
        // The mediator must be attached after the pager has its adapter, so the tabs line up with
        // its items.
        TabLayoutMediator(binding.tabsLayout, binding.pager) { tab, position ->
            tab.text = fragments[position].getTabTitle(this)
        }.attach()
    }
}
