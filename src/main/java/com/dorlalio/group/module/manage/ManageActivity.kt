/*
 * Group-buy management screen: a ViewPager2 pages through four status lists (on sale, paused,
 * pending and ended) under tabs that a TabLayoutMediator builds from the same list. Each tab gets
 * a custom view titled by its page and an equal share of the screen width. Selecting a page asks
 * that page to refresh itself if it needs to.
 */
package com.dorlalio.group.module.manage

import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import app.groupon.GroupBuyPresenter
import app.groupon.GroupBuyPresenterImpl
import app.groupon.GroupBuyView
import app.groupon.manage.ManageFragment
import app.group.manage.status.EndedStatusFragment
import app.group.manage.status.OnSaleStatusFragment
import app.group.manage.status.PausedStatusFragment
import app.group.manage.status.PendingStatusFragment
import app.ui.binding.ManageActivityBinding
import app.ui.ext.screenWidth
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ManageActivity : DorlaLioActivity<GroupBuyPresenter, ManageActivityBinding>(), GroupBuyView {

    /**
     * Filled once in onViewReady; its size drives the page count, the offscreen limit and the tab
     * width.
     */
    val fragments = mutableListOf<ManageFragment>()

    override fun createPresenter(): GroupBuyPresenterImpl {
        return GroupBuyPresenterImpl(this)
    }

    override fun createBinding(): ManageActivityBinding {
        return ManageActivityBinding.inflate(this.layoutInflater)
    }

    override fun onViewReady() {
        super.onViewReady()
        // The adapter, tab titles, tab widths and page callback all index this list by position,
        // so its order is the tab order. A screen made anew takes the pages Android restored.
        fragments.add(restoredPage(0) ?: OnSaleStatusFragment.newInstance(null))
        // Each lookup uses the tag FragmentStateAdapter gives a page, "f" plus its item id, which
        // by default is the position; with no such page a fresh one is made.
        fragments.add(restoredPage(1) ?: PausedStatusFragment.newInstance(null))
        fragments.add(restoredPage(2) ?: PendingStatusFragment.newInstance(null))
        fragments.add(restoredPage(3) ?: EndedStatusFragment.newInstance(null))

        val viewPager = binding.manageVpContent
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = object : FragmentStateAdapter(this) {

            // Returns the list's own instances, so the page shown, its tab title and the refreshed
            // page are the same object; with the offscreen limit at the list size all four stay
            // created.
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        // 设置 viewpager 的缓存数量
        viewPager.offscreenPageLimit = fragments.size
        // 依次绑定 tab 和 view 并进行激活
        val tabMediator = TabLayoutMediator(
            binding.manageTabsLayout,
            viewPager,
            true
        ) { tab, position -> configureTab(tab, position) }
        // Attaching creates the tabs and calls configureTab for each, so the width loop below must
        // run after it to see those tabs.
        tabMediator.attach()
        // 动态设置 tab 宽度
        for (i in 0 until binding.manageTabsLayout.tabCount) {
            val tab = binding.manageTabsLayout.getTabAt(i)
            if (tab != null && tab.view != null) {
                // Integer share: on a 1080 px screen with four pages each tab is at least 270 px
                // wide.
                tab.view.minimumWidth = screenWidth(this) / fragments.size
            }
        }
        // 监听 viewpager 的 page 改变
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                fragments[position].autoRefreshIfNeeded()
            }
        })
    }

    override fun initData() {
        setTitleRes(R.string.团购管理)
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Each tab gets its own inflated view whose text is the title of the page at the same
        // position.
        tab.setCustomView(View.inflate(getActivity(), R.layout.layout_manage_tab, null))
        val name = tab.customView?.findViewById<TextView>(R.id.manage_tv_tab_value)
        name?.text = fragments[position].getPageTitle(this)
    }

    /** The page the pager's adapter put at [position] before the screen was made anew, if any. */
    private fun restoredPage(position: Int) =
        supportFragmentManager.findFragmentByTag("f$position") as? ManageFragment
}
