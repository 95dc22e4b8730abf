/*
 * Declares the funds requests a presenter must serve, each with a showLoading flag, which
 * FundsPresenter fills in against FundsApi. The true defaults declared here also apply to calls
 * made through subclasses.
 */
package app.funds

import app.mvp.BasePresenter

abstract class BaseFundsPresenter(view: FundsView, model: FundsApi) : BasePresenter<FundsView, FundsApi>(view, model) {
    abstract fun loadReconciliation(shopId: String?, date: String, showLoading: Boolean)
    abstract fun loadReconciliationDetail(shopId: String?, month: String, showLoading: Boolean)
    abstract fun getWithdraw(showLoading: Boolean = true)
    abstract fun getOrderDetail(orderId: String, showLoading: Boolean = true)
    abstract fun loadBalanceRecords(page: Int, showLoading: Boolean)
    abstract fun postWithdraw(amount: String, showLoading: Boolean = true)
    abstract fun getBalanceDetail(id: String, showLoading: Boolean = true)
}
