package app.funds

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.funds.ReconciliationBean
import com.dorlalio.group.bean.funds.WithdrawAccountInfo

import app.mvp.BaseModel

import e.a.a.b.g_2

/**
 * Model side of the funds screens. Every method returns a g_2 stream wrapping DorlaLioResult. A null
 * shopId is passed through unchanged.
 */
interface FundsApi : BaseModel {
    fun getReconciliation(shopId: String?, month: String): g_2<DorlaLioResult<ReconciliationBean>>
    fun getWithdrawAccount(): g_2<DorlaLioResult<WithdrawAccountInfo>>
    /**
     * This has the same signature as getReconciliation, but FundsApiImpl routes it to the daily
     * endpoint instead.
     */
    fun getReconciliationList(shopId: String?, month: String): g_2<DorlaLioResult<ReconciliationBean>>
    fun getFundsSummary(shopId: String?): g_2<DorlaLioResult<com.dorlalio.group.bean.funds.FundsSummaryBean>>
    fun getOrderDetail(orderId: String): g_2<DorlaLioResult<com.dorlalio.group.bean.order.OrderInformation>>
    /**
     * The page size is not a parameter here, because FundsApiImpl fixes it at 20 per page.
     */
    fun getBalanceRecords(page: Int): g_2<DorlaLioResult<MutableList<com.dorlalio.group.bean.funds.BalanceRecordBean>>>
    fun requestWithdraw(amount: String): g_2<DorlaLioResult<com.dorlalio.group.bean.funds.WithdrawAccountInfo>>
    fun getBalanceDetail(id: String): g_2<DorlaLioResult<com.dorlalio.group.bean.funds.BalanceRecordBean>>
}
