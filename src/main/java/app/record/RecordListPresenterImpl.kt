/*
 * Drives a paged list of records filtered by date. Refresh and load-more read the date from the
 * view, turn the localized today label into today's yyyy-MM-dd, and send it with the current page
 * to the repository. mPage is shared state: refresh resets it to 1, load-more raises it before the
 * request, and a failed load-more lowers it again. A response updates the amount and the list, and
 * a full page of 20 decides whether loading more stays enabled.
 */
package app.record

import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo
import com.blankj.utilcode.util.TimeUtils
import com.dorlalio.group.R
import com.dorlalio.group.bean.record.RecordListBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.Calendar

/**
 * 记录列表Presenter实现类
 *
 * 负责处理记录列表的业务逻辑
 *
 */
class RecordListPresenterImpl(
    v: RecordListView
) : RecordListPresenter(v, RecordListRepositoryImpl()) {

    /**
     * 页码
     */
    private var mPage: Int = 1
    /**
     * 加载更多记录
     *
     * @param refreshLayout 刷新布局
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Raised before the request, so fetchRecords receives the page number being asked for.
        mPage++
        var date = view.getDateText()
        // The view may hold the today label instead of a date, so it is replaced with today's date
        // in the format the server is sent.
        if (date == view.requireHostActivity().getString(R.string.今日)) {
            date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        }
        loadRecords(date, refreshLayout, false)
    }

    /**
     * 刷新记录列表
     *
     * @param refreshLayout 刷新布局
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mPage = 1
        var date = view.getDateText()
        if (date == view.requireHostActivity().getString(R.string.今日)) {
            date = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")
        }
        loadRecords(date, refreshLayout, true)
    }

    /**
     * 日期选择回调
     * @param date 日期字符串
     */
    override fun onDateSelected(date: String) {
        // The label set here is what later refreshes read back through getDateText.
        view.setDateText(toDisplayDate(date))
    }

    /**
     * 转换为显示日期
     *
     * @param date 日期字符串
     * @return String
     */
    private fun toDisplayDate(date: String): String {
        // 比较待加载日期和当前日期（如果一样，显示文本为今日，否则判断是否为当年，如果相同则不显示年份，不同则显示完整年月日
        if (date == view.requireHostActivity().getString(R.string.今日)) return view.requireHostActivity().getString(R.string.今日)

        val calendar = Calendar.getInstance()
        // Expects three dash-separated numeric parts, and a shorter or non-numeric string throws
        // here.
        val split = date.split("-")

        val yearLoad = split[0].toInt()
        val monthLoad = split[1].toInt()
        val dayLoad = split[2].toInt()
        val yearNow = calendar[Calendar.YEAR]
        // Calendar months start at 0, so 1 is added before comparing with the parsed month.
        val monthNow = calendar[Calendar.MONTH] + 1
        val dayNow = calendar[Calendar.DAY_OF_MONTH]

        return if (yearLoad == yearNow && monthLoad == monthNow && dayLoad == dayNow) {
            view.requireHostActivity().getString(R.string.今日)
        } else if (yearLoad == yearNow) {
            // A date in the current year keeps only its month and day text, so the year is
            // dropped.
            split[1] + "-" + split[2]
        } else {
            date
        }
    }

    /**
     * 停止加载
     *
     * @param refreshLayout 刷新布局
     */
    private fun stopLoading(refreshLayout: RefreshLayout) {
        // Both are finished because this helper ends a load of either kind.
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * 加载记录列表数据
     *
     * @param date 日期字符串
     * @param refreshLayout 刷新布局
     * @param isRefresh 是否刷新
     */
    private fun loadRecords(date: String, refreshLayout: RefreshLayout, isRefresh: Boolean) {
        model.fetchRecords(date, mPage)
            .bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<RecordListBean>() {
                override fun onFail(code: Int, msg: String?) {
                    super.onFail(code, msg)
                    // A failed next page is asked for again on the next load-more.
                    if (!isRefresh) mPage--
                    stopLoading(refreshLayout)
                }

                override fun onSuccess(bean: RecordListBean?) {
                    stopLoading(refreshLayout)
                    // A null body still stops the spinner but leaves the amount, list and
                    // no-more-data flag unchanged.
                    if (bean == null) return
                    view.showUseAmount(bean.UseRecordAmount)
                    view.showRecords(bean.items?.toMutableList(), isRefresh)
                    // 20 matches the page size that RecordListRepositoryImpl requests. For
                    // example, 12 items mean a short page, so loading more is turned off.
                    if (bean.items != null && bean.items!!.isNotEmpty() && bean.items!!.size >= 20) {
                        refreshLayout.setNoMoreData(false)
                    } else {
                        refreshLayout.setNoMoreData(true)
                    }
                }
            })
    }
}
