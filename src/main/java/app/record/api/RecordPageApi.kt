package app.record.api

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.record.RecordListBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Record页面接口
 *
 * 提供获取Record页面数据的网络请求接口
 *
 */
interface RecordPageApi {

    /**
     * 获取Record页面数据
     *
     * @param shopId 店铺ID
     * @param date 日期字符串
     * @param page 页码
     * @param pageSize 每页数量
     * @return 页面数据结果
     */
    @FormUrlEncoded
    @POST("/shop/index/couponUserRecord")
    fun fetchRecordPage(
        @Field("shop_id") shopId: String?, @Field("chooseDate") date: String?,
        @Field("page") page: Int, @Field("pageSize") pageSize: Int
    ): Observable<DorlaLioResult<RecordListBean?>>
}
