/*
 * Declares the funds data calls a presenter subscribes to. The reconciliation and summary calls
 * take the shop id from the caller, but the other calls have no shop id parameter, so the
 * implementation has to supply one itself.
 */
package app.funds

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.funds.ReconciliationBean
import com.dorlalio.group.bean.funds.WithdrawAccountInfo

import app.mvp.BaseModel

import io.reactivex.rxjava3.core.Observable

/**
 * Model side of the funds screens. Every method returns a Observable stream wrapping DorlaLioResult. A null
 * shopId is passed through unchanged.
 */
interface FundsApi : BaseModel {
    fun getReconciliation(shopId: String?, month: String): Observable<DorlaLioResult<ReconciliationBean>>
    fun getWithdrawAccount(): Observable<DorlaLioResult<WithdrawAccountInfo>>
    fun getReconciliationList(shopId: String?, date: String): Observable<DorlaLioResult<ReconciliationBean>>
    fun getFundsSummary(shopId: String?): Observable<DorlaLioResult<com.dorlalio.group.bean.funds.FundsSummaryBean>>
    fun getOrderDetail(orderId: String): Observable<DorlaLioResult<com.dorlalio.group.bean.order.OrderInformation>>
    /**
     * The caller passes only the page. The page size is not part of this signature, so the
     * implementation fixes it.
     */
    fun getBalanceRecords(page: Int): Observable<DorlaLioResult<MutableList<com.dorlalio.group.bean.funds.BalanceRecordBean>>>
    fun requestWithdraw(amount: String): Observable<DorlaLioResult<com.dorlalio.group.bean.funds.WithdrawAccountInfo>>
    fun getBalanceDetail(id: String): Observable<DorlaLioResult<com.dorlalio.group.bean.funds.BalanceRecordBean>>
}
