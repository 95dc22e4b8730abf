package app.record

import app.mvp.BaseModel
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.record.RecordListBean
import io.reactivex.rxjava3.core.Observable

/**
 * 记录列表数据仓库接口
 *
 * 提供记录列表数据的获取方法
 *
 */
interface RecordListRepository : BaseModel {

    /**
     * 获取记录列表数据
     *
     * @param time 日期字符串
     * @param page 页码
     * @return Observable<DorlaLioResult<RecordListBean?>>
     */
    fun fetchRecords(time: String, page: Int): Observable<DorlaLioResult<RecordListBean?>>
}
