/*
 * Turns each FundsApi call into a request on a FundsService built by HttpHelper. Each request
 * carries the stored language and, where the caller gives no shop id, the current one from
 * AppUtils. No state is kept between calls. Language and shop id are read again on every request,
 * so a change to either takes effect from the next call.
 */
package app.funds

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.funds.ReconciliationBean
import com.dorlalio.group.bean.funds.WithdrawAccountInfo
import com.dorlalio.group.utils.EGetSSPUtils


import app.base.PagedListHelper
import app.network.HttpHelper
import app.ui.ext.AppUtils

import io.reactivex.rxjava3.core.Observable

class FundsApiImpl : FundsApi {
    override fun getReconciliation(shopId: String?, month: String): Observable<DorlaLioResult<ReconciliationBean>> {
        // Falls back to "cn" twice: once through the default argument and once through the elvis,
        // which covers a null return. The same two-step read repeats in every method.
        val language = (EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn")
        // The caller's month is sent unchanged to getAccount. By contrast, getReconciliationList
        // sends its date to getAccountDaily.
        return HttpHelper.createService(FundsService::class.java).getAccount(shopId, language, month)
    }

    override fun getWithdrawAccount(): Observable<DorlaLioResult<WithdrawAccountInfo>> {
        val language = (EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn")
        // The shop id comes from AppUtils here, not from the caller. The same holds for the order,
        // balance and withdraw calls below.
        return HttpHelper.createService(FundsService::class.java).getWithdrawInfo(AppUtils.getShopId(), language)
    }

    override fun getReconciliationList(shopId: String?, date: String): Observable<DorlaLioResult<ReconciliationBean>> {
        val language = (EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn")
        return HttpHelper.createService(FundsService::class.java).getAccountDaily(shopId, language, date)
    }

    override fun getFundsSummary(shopId: String?): Observable<DorlaLioResult<com.dorlalio.group.bean.funds.FundsSummaryBean>> {
        val language = (EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn")
        return HttpHelper.createService(FundsService::class.java).getAnalysis(shopId, language)
    }

    override fun getOrderDetail(orderId: String): Observable<DorlaLioResult<com.dorlalio.group.bean.order.OrderInformation>> {
        val language = (EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn")
        return HttpHelper.createService(FundsService::class.java).getOrderDetail(AppUtils.getShopId(), language, orderId)
    }

    override fun getBalanceRecords(page: Int): Observable<DorlaLioResult<MutableList<com.dorlalio.group.bean.funds.BalanceRecordBean>>> {
        val language = (EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn")
        // The page size is always PagedListHelper.PAGE_SIZE, so only the page number varies
        // between calls.
        return HttpHelper.createService(FundsService::class.java).getWithdrawList(AppUtils.getShopId(), language, PagedListHelper.PAGE_SIZE, page)
    }

    override fun requestWithdraw(amount: String): Observable<DorlaLioResult<com.dorlalio.group.bean.funds.WithdrawAccountInfo>> {
        val language = (EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn")
        return HttpHelper.createService(FundsService::class.java).doWithdraw(AppUtils.getShopId(), language, amount)
    }

    override fun getBalanceDetail(id: String): Observable<DorlaLioResult<com.dorlalio.group.bean.funds.BalanceRecordBean>> {
        val language = (EGetSSPUtils.getStringWithDefault("language", "cn") ?: "cn")
        return HttpHelper.createService(FundsService::class.java).getWithdrawDetail(AppUtils.getShopId(), language, id)
    }
}
