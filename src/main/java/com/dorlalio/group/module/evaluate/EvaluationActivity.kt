/*
 * Shows a paged list of evaluations for the current shop. It uses a lazily built adapter tied to
 * the refresh layout and status view. The adapter's load listener builds the query from the filter
 * view and a page counter, then asks the presenter and hands the result to setWholeList. Reloads
 * are started by the initial data step, by filter changes and by any EvaluateEvent. An order_no
 * deep-link value opens the detail screen on top of the list.
 */
package com.dorlalio.group.module.evaluate

import androidx.recyclerview.widget.LinearLayoutManager
import app.base.PagedListHelper
import app.ui.binding.ActivityEvaluateBinding
import app.group.evaluate.EvaluatePresenter
import app.group.evaluate.EvaluatePresenterImpl
import app.group.evaluate.EvaluateView
import app.group.evaluate.adapter.EvaluateAdapter
import app.ui.ext.AppUtils
import app.ui.ext.DeepLinkHandler
import app.ui.ext.LanguageUtils
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.evalute.EvaluateEvent
import com.dorlalio.group.module.evaluate.details.EvaluationDetailsActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 评论列表
 */
class EvaluationActivity : DorlaLioActivity<EvaluatePresenter, ActivityEvaluateBinding>(), EvaluateView {
    /**
     * Holds the page last requested. It is reset to 1 on refresh and incremented on load-more, so
     * one refresh and two load-mores request pages 1, 2 and 3.
     */
    var page: Int = 1

    /**
     * Because the adapter is lazy, binding is read when the adapter is first used, from
     * initRecyclerView or onEventBusMessage, not when the activity is constructed.
     */
    val listAdapter: EvaluateAdapter by lazy {
        EvaluateAdapter().apply {
            //绑定刷新布局
            setRefreshLayout(binding?.refreshLayout)
            setStatusView(binding?.multipleStatusView)

            setLoadListener(object : PagedListHelper.LoadListener {
                override fun load(refresh: Boolean, extra: Any?) {
                    //页面
                    if (refresh) page = 1 else page += 1
                    //条件
                    val params = HashMap<String, Any>()
                    // A missing shop id is sent as an empty string, and each unset filter value is
                    // sent as -1.
                    params["shop_id"] = AppUtils.getShopId() ?: ""
                    params["type"] = binding?.filterView?.mType ?: -1
                    params["has_comment"] = binding?.filterView?.hasComment ?: -1
                    params["has_reply"] = binding?.filterView?.hasReply ?: -1
                    params["page"] = page
                    params["page_size"] = PagedListHelper.PAGE_SIZE
                    params["lang"] = LanguageUtils.getCurrentLanguage()
                    // The callback hands the result to setWholeList, which receives both refresh and
                    // load-more results.
                    presenter.loadEvaluates(params) {
                        setWholeList(it)
                    }
                }
            })
        }
    }

    companion object {}

    override fun createPresenter(): EvaluatePresenter {
        return EvaluatePresenterImpl(this)
    }

    override fun createBinding(): ActivityEvaluateBinding {
        return ActivityEvaluateBinding.inflate(layoutInflater)
    }

    override val isEventBusEnabled: Boolean get() {
        return true
    }

    override fun onViewReady() {
        super.onViewReady()
        setTitleRes(R.string.home_evaluation)

        //init ui
        initRecyclerView()

        //init listener
        binding?.filterView?.setFilterListener {
            // The reload goes through the refresh layout, so the next load reads the updated
            // filter values from filterView.
            binding?.refreshLayout?.autoRefresh()
        }
        //open details for a passed order number
        DeepLinkHandler.query(intent, "order_no")?.let {
            // This runs after the list has been set up, so the list screen stays beneath the
            // opened detail screen.
            EvaluationDetailsActivity.start(this, it)
        }
    }

    override fun initData() {
        // The first page is requested through the refresh layout, not by calling the presenter
        // directly.
        binding?.refreshLayout?.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMessage(event: EvaluateEvent) {
        // MAIN thread mode lets the adapter be touched safely from here, and any EvaluateEvent
        // reloads the list whatever it carries.
        listAdapter.refresh()
    }

    /**
     * 初始化列表
     */
    fun initRecyclerView() {
        // If there is no binding, the list is left without a layout manager or adapter.
        binding?.recycler?.let { recycler ->
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            //分隔线
            recycler.addItemDecoration(EvaluationItemDecoration())
            //绑定adapter
            recycler.adapter = listAdapter
        }
    }

}
