/*
 * Declares the order list endpoint for Retrofit. It is one form-encoded POST taking page size,
 * page, language and status, and it returns an Observable of a DorlaLioResult wrapping a list of
 * orders.
 */
package app.order.api

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.order.OrderInformation

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrderApi {

    /**
     * 订单列表
     */
    @POST("/shop/order/list")
    @FormUrlEncoded
    fun fetchOrders(@Field("pageSize") pageSize: Int,
                  @Field("page") page: Int,
                  @Field("lang") lang: String,
                  @Field("status") status: String): Observable<DorlaLioResult<List<OrderInformation>>>

}
