/*
 * Retrofit endpoints for order verification. Both are form-encoded POSTs that send shop_id and
 * lang. One also sends coupon_no, the other order_id, and both return OrderDetailsBean wrapped in
 * DorlaLioResult.
 */
package app.verify.order

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.scan.OrderDetailsBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface OrderApi {

    /**
     * 无订单团购核销
     * coupon_no	String	是	code码
     * [shopId]
     */
    @FormUrlEncoded
    @POST("/shop/index/getGroupOnNoOrder")
    fun getGroupOnNoOrderByCoupon(
        @Field("shop_id") shopId: String,
        @Field("coupon_no") couponNo: String,
        @Field("lang") lang: String?
    ) : Observable<DorlaLioResult<OrderDetailsBean>>

    /**
     * 获取核销码订单商品
     * [shopId]
     *
     */
    @FormUrlEncoded
    @POST("/shop/index/getUserOrderProduct")
    fun getOrderProduct(
        @Field("shop_id") shopId: String,
        @Field("order_id") orderId: String,
        @Field("lang") lang: String?
    ) : Observable<DorlaLioResult<OrderDetailsBean>>
}
