package app.groupon.manage

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.RxBaseFragment
import app.group.manage.goods.GoodsManageAdapter
import app.ui.binding.FragmentCommonManageBinding
import com.dorlalio.group.bean.manage.GroupPurchase
import com.dorlalio.group.bean.manage.ManageEventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One status tab of the goods management screen: the shop's group purchases of getListType(),
 * paged, pull to refresh. A change made in any tab (pause, resell, sort) marks the list stale; it
 * reloads when its tab is selected again. A push message reloads it at once.
 */
abstract class ManageFragment : RxBaseFragment<ManagePresenter, FragmentCommonManageBinding>(), ManageView {

    /**
     * Lazy because getListType() is answered by the subclass, which is not yet initialised while
     * this class is being constructed.
     */
    private val adapter by lazy { GoodsManageAdapter(mutableListOf(), getListType()) }
    private var page = 1
    private var stale = false

    abstract fun getPageTitle(activity: Activity): String

    override fun createPresenter() = ManagePresenter(this)

    override fun createBinding() = FragmentCommonManageBinding.inflate(layoutInflater)

    override fun useEventBus() = true

    override fun initData() {
        val binding = binding ?: return
        // Attached before any load, so row actions can reach the presenter.
        adapter.attachPresenter(presenter)
        adapter.setRemoveListener(object : GoodsManageAdapter.RemoveListener {
            override fun onItemRemoved() {
                // When the last row is removed, the empty state is shown without a reload.
                if (adapter.data.isEmpty()) binding.multipleStatusView.showEmpty()
            }
        })
        binding.rvRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.rvRecyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener { presenter.loadList(1) }
        // page advances only in showList on success, so a failed load more asks for the same page
        // again.
        binding.refreshLayout.setOnLoadMoreListener { presenter.loadList(page + 1) }
        binding.multipleStatusView.showLoading()
        presenter.loadList(1)
    }

    override fun showList(success: Boolean, list: List<GroupPurchase>?, page: Int) {
        val binding = binding ?: return
        // Both are finished on every answer, so no spinner is left running after a failure.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (!success || list == null) {
            // A failure keeps the rows already shown; the error view appears only when nothing is
            // shown.
            if (adapter.data.isEmpty()) binding.multipleStatusView.showError()
            return
        }
        this.page = page
        stale = false
        if (page == 1) adapter.setList(list) else adapter.addData(list)
        // A full page of PAGE_SIZE rows keeps load more on; a shorter page ends it.
        binding.refreshLayout.setNoMoreData(list.size < ManagePresenter.PAGE_SIZE)
        if (adapter.data.isEmpty()) binding.multipleStatusView.showEmpty() else binding.multipleStatusView.showContent()
    }

    /** Reloads the first page if a change made elsewhere left this list stale. */
    fun autoRefreshIfNeeded() {
        // A null binding means the view is gone, so nothing is loaded.
        if (stale && binding != null) presenter.loadList(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onManageEvent(event: ManageEventBus) {
        // A push reloads at once. Stock changes leave the list as it is, and every other change
        // marks it stale.
        if (event.status == ManageEventBus.PUSH_NOTIFY) refreshView()
        else if (event.status != ManageEventBus.OPTION_UPDATE_STOCK) stale = true
    }

    override fun refreshView() {
        presenter.loadList(1)
    }

    override fun onDestroyView() {
        adapter.destroy()
        super.onDestroyView()
    }

    override fun clearViewCache() {}
}
