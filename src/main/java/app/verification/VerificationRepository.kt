/*
 * Implements both coupon calls by creating the network service for each request and adding the
 * stored language preference, "cn" when none is saved. useCoupon goes to verifyOrder and
 * checkCoupon goes to verifyCoupon, and both return the service's observable unchanged.
 */
package app.verification

import app.network.HttpHelper
import app.verification.api.VerificationService
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.utils.EGetSSPUtils
import io.reactivex.rxjava3.core.Observable

//交易校验 Repository。
class VerificationRepository : VerificationApi {

    override fun useCoupon(shopId: String,
                                orderId: String,
                                userId: String,
                                usedNum: String): Observable<DorlaLioResult<Any>> {
        // The elvis guard keeps "cn" even if the lookup returns null despite its default.
        val language = EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn"
        return HttpHelper.createService(VerificationService::class.java)
            .verifyOrder(shopId, orderId, userId, usedNum, language)
    }

    override fun checkCoupon(shopId: String,
                                couponNo: String,
                                orderId: String,
                                userId: String): Observable<DorlaLioResult<Any>> {
        val language = EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn"
        return HttpHelper.createService(VerificationService::class.java)
            .verifyCoupon(shopId, couponNo, orderId, userId, language)
    }

}
