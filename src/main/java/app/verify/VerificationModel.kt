package app.verify

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.scan.OrderDetailsBean

import app.mvp.BaseModel

import e.a.a.b.g_2

interface VerificationModel : BaseModel{
    /**
     * Both lookups resolve to the same detail bean; only the request behind them differs.
     */
    fun queryOrderById(code: String): g_2<DorlaLioResult<OrderDetailsBean>>

    fun queryOrderByCoupon(scans: String): g_2<DorlaLioResult<OrderDetailsBean>>
}
