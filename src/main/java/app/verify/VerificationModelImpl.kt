/*
 * Builds the two order lookups on OrderApi. Each one reads the current user's shop id and the
 * saved language, so both send the same shop_id and lang fields, and only the code field differs.
 * The Observable is returned unsubscribed.
 */
package app.verify

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.login.User
import com.dorlalio.group.bean.scan.OrderDetailsBean
import com.dorlalio.group.utils.EGetSSPUtils

import app.network.HttpHelper
import app.ui.ext.AppUtils
import app.verify.order.OrderApi

import io.reactivex.rxjava3.core.Observable

class VerificationModelImpl : VerificationModel {

    override fun queryOrderByCouponNo(code: String): Observable<DorlaLioResult<OrderDetailsBean>> {
        val user: User? = AppUtils.getUser()
        // If AppUtils.getUser() returns null or its shop_id is null, the shop id becomes "0".
        val shopId: String? = user?.shop_id ?: "0"
        // The language is "cn" when the key is missing or the lookup returns null.
        val lang = EGetSSPUtils.getStringWithDefault("language", "cn")?:"cn"
        return HttpHelper.createService(OrderApi::class.java)
            .getGroupOnNoOrderByCoupon(shopId!!, code, lang)

    }

    override fun queryOrderByOrderId(orderId: String): Observable<DorlaLioResult<OrderDetailsBean>> {
        val user: User? = AppUtils.getUser()
        // Same fallback as above: no user or no shop_id sends "0".
        val shopId: String? = user?.shop_id ?: "0"
        val lang = EGetSSPUtils.getStringWithDefault("language", "cn")?:"cn"
        return HttpHelper.createService(OrderApi::class.java)
            .getOrderProduct(shopId!!, orderId, lang)
    }

}
