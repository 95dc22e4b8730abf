package app.verification

import app.mvp.BaseModel
import com.dorlalio.group.bean.DorlaLioResult
import io.reactivex.rxjava3.core.Observable

//交易校验 Model 接口。
interface VerificationApi : BaseModel {

    /**
     * 验证优惠券
     */
    fun useCoupon(shopId: String,
                         orderId: String,
                         userId: String,
                         usedNum: String): Observable<DorlaLioResult<Any>>

    /**
     * 验证优惠券
     */
    fun checkCoupon(shopId: String,
                         couponNo: String,
                         orderId: String,
                         userId: String): Observable<DorlaLioResult<Any>>



}
