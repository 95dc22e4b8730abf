package app.base

import app.base.ui.SimpleQuickAdapter
import com.classic.common.MultipleStatusView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Paged list support for the list adapters: pull to refresh and load more through a
 * SmartRefreshLayout, a 1-based page index, and the pages handed back to the adapter.
 */
object PagedListHelper {
    /**
     * A page shorter than this is taken as the last one.
     */
    const val PAGE_SIZE = 20

    interface LoadListener {
        /**
         * params carries the page index to fetch, which is 1 on refresh.
         */
        fun load(isRefresh: Boolean, params: Any?)
    }
}

/**
 * Pages are 1-based; setData relies on pageIndex naming the page that just arrived.
 */
abstract class PagedListAdapter<T>(layoutResId: Int) : SimpleQuickAdapter<T>(layoutResId, null) {
    var pageIndex = 1
    private var refreshLayout: SmartRefreshLayout? = null
    private var statusView: MultipleStatusView? = null
    private var loadListener: PagedListHelper.LoadListener? = null

    fun setRefreshLayout(layout: SmartRefreshLayout?) {
        refreshLayout = layout
        layout?.setOnRefreshListener { refresh() }
        layout?.setOnLoadMoreListener {
            // Raised before the request, so setData appends the page it answers.
            pageIndex++
            loadListener?.load(false, pageIndex)
        }
    }

    fun setStatusView(view: MultipleStatusView?) {
        statusView = view
    }

    fun setLoadListener(listener: PagedListHelper.LoadListener) {
        loadListener = listener
    }

    fun refresh() {
        pageIndex = 1
        loadListener?.load(true, pageIndex)
    }

    /** One page: the first replaces the list, later ones append; a short page ends loading. */
    fun setData(list: MutableList<T?>?) {
        val items = list?.filterNotNull() ?: emptyList()
        // Page 1 replaces the list, whether it came from a refresh or a first load.
        if (pageIndex == 1) setList(items) else addData(items)
        refreshLayout?.finishRefresh()
        // For example, 20 items leave load more on, while 19 or 0 end it.
        if (items.size < PagedListHelper.PAGE_SIZE) refreshLayout?.finishLoadMoreWithNoMoreData()
        else refreshLayout?.finishLoadMore()
    }

    /** The whole list at once: it replaces what is shown and nothing more is loaded. */
    fun setWholeList(list: List<T>?) {
        // Null shows an empty list.
        setList(list ?: emptyList())
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMoreWithNoMoreData()
    }
}
