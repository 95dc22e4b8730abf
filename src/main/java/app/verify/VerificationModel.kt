/*
 * Model contract for looking up order details, either by coupon number or by order id.
 */
package app.verify

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.scan.OrderDetailsBean

import app.mvp.BaseModel

import io.reactivex.rxjava3.core.Observable

interface VerificationModel : BaseModel{
    fun queryOrderByCouponNo(code: String): Observable<DorlaLioResult<OrderDetailsBean>>

    fun queryOrderByOrderId(orderId: String): Observable<DorlaLioResult<OrderDetailsBean>>
}
