package app.record

import app.mvp.BasePresenter
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 记录列表Presenter抽象类
 *
 * 定义记录列表Presenter需要实现的方法
 *
 */
abstract class RecordListPresenter(
    v: RecordListView, m: RecordListRepository
) : BasePresenter<RecordListView, RecordListRepository>(v, m) {

    /**
     * 加载更多记录
     *
     * @param refreshLayout 刷新布局
     */
    abstract fun onLoadMore(refreshLayout: RefreshLayout)

    /**
     * 刷新记录列表
     *
     * @param refreshLayout 刷新布局
     */
    abstract fun onRefresh(refreshLayout: RefreshLayout)

    /**
     * 日期选择回调
     * @param date 日期字符串
     */
    abstract fun onDateSelected(date: String)
}
