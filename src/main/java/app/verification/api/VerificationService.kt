package app.verification.api

import com.dorlalio.group.bean.DorlaLioResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 团购核销接口: uses the coupons of an order found by scanning or by a typed coupon code.
 */
interface VerificationService {

    /**
     * 扫码核销: uses [usedNum] of the order's unused coupons
     */
    @FormUrlEncoded
    @POST("/shop/index/useCoupon")
    fun verifyOrder(
        @Field("shop_id") shopId: String,
        @Field("order_id") orderId: String,
        @Field("user_id") userId: String,
        @Field("used_num") usedNum: String,
        @Field("lang") lang: String
    ): Observable<DorlaLioResult<Any>>

    /**
     * 输码核销: uses the coupon with the typed number
     */
    @FormUrlEncoded
    @POST("/shop/index/checkCoupon")
    fun verifyCoupon(
        @Field("shop_id") shopId: String,
        @Field("coupon_no") couponNo: String,
        @Field("order_id") orderId: String,
        @Field("user_id") userId: String,
        @Field("lang") lang: String
    ): Observable<DorlaLioResult<Any>>
}
