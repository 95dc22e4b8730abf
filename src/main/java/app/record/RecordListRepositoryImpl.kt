/*
 * Fetches one page of records for a date through RecordPageApi, with a fixed page size of 20, and
 * sends shop ID "0" when none is stored.
 */
package app.record

import app.record.api.RecordPageApi
import app.network.HttpHelper
import app.ui.ext.AppUtils
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.record.RecordListBean
import io.reactivex.rxjava3.core.Observable

/**
 * 记录列表数据仓库实现类
 *
 * 负责从网络获取记录列表数据
 *
 */
class RecordListRepositoryImpl : RecordListRepository {

    /**
     * 获取记录列表数据
     *
     * @param time 日期字符串
     * @param page 页码
     * @return Observable<DorlaLioResult<RecordListBean?>>
     */
    override fun fetchRecords(time: String, page: Int): Observable<DorlaLioResult<RecordListBean?>> {
        // The presenter's full-page check depends on this size of 20.
        return HttpHelper.createService(RecordPageApi::class.java).fetchRecordPage(
            AppUtils.getShopId() ?: "0", time, page, 20
        )
    }
}
