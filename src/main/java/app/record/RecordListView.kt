package app.record

import app.mvp.BaseView
import com.dorlalio.group.bean.record.RecordBean

/**
 * 记录列表视图接口
 *
 * 定义记录列表视图需要实现的方法
 *
 */
interface RecordListView : BaseView {
    /**
     * 显示使用记录的统计值
     *
     * @param amount 使用记录的统计值
     */
    fun showUseAmount(amount: String?)

    /**
     * 显示记录列表
     *
     * @param list 记录列表
     * @param isRefresh 是否刷新
     */
    fun showRecords(list: MutableList<RecordBean>?, isRefresh: Boolean)

    /**
     * 获取日期文本
     *
     * @return String
     */
    fun getDateText(): String

    /**
     * 设置日期文本
     *
     * @param text 日期文本
     */
    fun setDateText(text: String)
}
