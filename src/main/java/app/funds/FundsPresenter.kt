/*
 * Runs each funds request through the model, binds it to the view with bindEventOnIo, and
 * subscribes a small ResultSubscriber that hands the result on. Every callback except the summary
 * one reports through view.requestResult with a fixed code: 1 monthly reconciliation, 2 daily
 * reconciliation and balance records, 3 withdraw account, 4 withdraw result, 5 balance record
 * detail, 6 order detail. The funds summary goes instead to a lambda supplied by the caller. Each
 * request creates a new subscriber, and nothing here stops a second call while the first is still
 * running.
 */
package app.funds

import app.network.ResultSubscriber
import app.ui.ext.AppUtils
import app.ui.ext.bindEventOnIo
import com.dorlalio.group.bean.funds.ReconciliationBean
import com.dorlalio.group.bean.funds.WithdrawAccountInfo

/**
 * The model is always a new FundsApiImpl, so this presenter cannot be given another FundsApi
 * without changing this line.
 */
class FundsPresenter(view: FundsView) : BaseFundsPresenter(view, FundsApiImpl()) {
    /**
     * Although the parameter is named date, this calls getReconciliationList and reports with code
     * 2. loadReconciliationDetail, which takes a month, reports with code 1.
     */
    override fun loadReconciliation(shopId: String?, date: String, showLoading: Boolean) {
        model.getReconciliationList(shopId, date)
            .bindEventOnIo(view)
            .subscribe(ReconciliationCallback(showLoading, this, view))
    }

    override fun loadReconciliationDetail(shopId: String?, month: String, showLoading: Boolean) {
        model.getReconciliation(shopId, month)
            .bindEventOnIo(view)
            .subscribe(ReconciliationDetailCallback(showLoading, this, view))
    }

    /**
     * showLoading has no default here, but when it is omitted it takes true from the base
     * declaration.
     */
    override fun getWithdraw(showLoading: Boolean) {
        model.getWithdrawAccount()
            .bindEventOnIo(view)
            .subscribe(WithdrawAccountCallback(showLoading, this, view))
    }

    override fun getOrderDetail(orderId: String, showLoading: Boolean) {
        model.getOrderDetail(orderId)
            .bindEventOnIo(view)
            .subscribe(OrderDetailCallback(showLoading, this, view))
    }

    /**
     * Every page arrives under the same code 2 with no page number attached, so the view must
     * track which page it asked for.
     */
    override fun loadBalanceRecords(page: Int, showLoading: Boolean) {
        model.getBalanceRecords(page)
            .bindEventOnIo(view)
            .subscribe(BalanceRecordListCallback(showLoading, this, view))
    }

    /**
     * amount is a String passed unchanged to the model, with no parsing or range check here.
     */
    override fun postWithdraw(amount: String, showLoading: Boolean) {
        model.requestWithdraw(amount)
            .bindEventOnIo(view)
            .subscribe(PostWithdrawCallback(showLoading, this, view))
    }

    override fun getBalanceDetail(id: String, showLoading: Boolean) {
        model.getBalanceDetail(id)
            .bindEventOnIo(view)
            .subscribe(BalanceDetailCallback(showLoading, this, view))
    }

    // 资金概览
    fun loadFundsSummary(callback: (com.dorlalio.group.bean.funds.FundsSummaryBean) -> Unit) {
        // Unlike loadReconciliation, this reads the shop id itself rather than taking it as a
        // parameter.
        val shopId = AppUtils.getShopId()
        // FundsSummaryCallback fixes the loading flag to true, so this call has no showLoading
        // option.
        model.getFundsSummary(shopId)
            .bindEventOnIo(view)
            .subscribe(FundsSummaryCallback(callback, view))
    }

    /**
     * onFail overrides in these callbacks do nothing and skip ResultSubscriber.onFail, so a status
     * the server refuses shows no message; only transport errors are shown, by ResultSubscriber.onError.
     */
    private class ReconciliationCallback(showLoading: Boolean, private val presenter: FundsPresenter, view: FundsView)
        : ResultSubscriber<ReconciliationBean>(true, showLoading, view) {
        /**
         * bean may be null and is forwarded as is, so the view must handle null data under code 2.
         */
        override fun onSuccess(bean: ReconciliationBean?) {
            presenter.view.requestResult(2, bean)
        }

        override fun onFail(code: Int, msg: String?) {
            // no-op
        }
    }

    private class ReconciliationDetailCallback(showLoading: Boolean, private val presenter: FundsPresenter, view: FundsView)
        : ResultSubscriber<ReconciliationBean>(true, showLoading, view) {
        override fun onSuccess(bean: ReconciliationBean?) {
            presenter.view.requestResult(1, bean)
        }

        override fun onFail(code: Int, msg: String?) {
            // no-op
        }
    }

    // 提现账户信息
    private class WithdrawAccountCallback(showLoading: Boolean, private val presenter: FundsPresenter, view: FundsView)
        : ResultSubscriber<WithdrawAccountInfo>(true, showLoading, view) {
        override fun onSuccess(bean: WithdrawAccountInfo?) {
            presenter.view.requestResult(3, bean)
        }

        override fun onFail(code: Int, msg: String?) {
            // no-op
        }
    }

    // 订单详情
    private class OrderDetailCallback(showLoading: Boolean, private val presenter: FundsPresenter, view: FundsView)
        : ResultSubscriber<com.dorlalio.group.bean.order.OrderInformation>(true, showLoading, view) {
        override fun onSuccess(bean: com.dorlalio.group.bean.order.OrderInformation?) {
            presenter.view.requestResult(6, bean)
        }

        override fun onFail(code: Int, msg: String?) {
            // no-op
        }
    }

    // 余额明细列表（分页）
    private class BalanceRecordListCallback(showLoading: Boolean, private val presenter: FundsPresenter, view: FundsView)
        : ResultSubscriber<MutableList<com.dorlalio.group.bean.funds.BalanceRecordBean>>(true, showLoading, view) {
        override fun onSuccess(bean: MutableList<com.dorlalio.group.bean.funds.BalanceRecordBean>?) {
            // This shares action 2 with ReconciliationCallback, and the data here is a MutableList,
            // not a ReconciliationBean.
            presenter.view.requestResult(2, bean)
        }

        override fun onFail(code: Int, msg: String?) {
            // no-op
        }
    }

    // 提现结果
    private class PostWithdrawCallback(showLoading: Boolean, private val presenter: FundsPresenter, view: FundsView)
        : ResultSubscriber<WithdrawAccountInfo>(true, showLoading, view) {
        override fun onSuccess(bean: WithdrawAccountInfo?) {
            // Code 4 carries the same WithdrawAccountInfo type as code 3, so only the code tells a
            // withdraw result apart from account info.
            presenter.view.requestResult(4, bean)
        }

        override fun onFail(code: Int, msg: String?) {
            // no-op
        }
    }

    // 余额明细详情
    private class BalanceDetailCallback(showLoading: Boolean, private val presenter: FundsPresenter, view: FundsView)
        : ResultSubscriber<com.dorlalio.group.bean.funds.BalanceRecordBean>(true, showLoading, view) {
        override fun onSuccess(bean: com.dorlalio.group.bean.funds.BalanceRecordBean?) {
            presenter.view.requestResult(5, bean)
        }

        override fun onFail(code: Int, msg: String?) {
            // no-op
        }
    }

    // 资金概览
    private class FundsSummaryCallback(private val callback: (com.dorlalio.group.bean.funds.FundsSummaryBean) -> Unit, view: FundsView)
        : ResultSubscriber<com.dorlalio.group.bean.funds.FundsSummaryBean>(true, true, view) {
        /**
         * A null bean is dropped, so the caller's lambda only ever receives a non-null summary and
         * is not called at all otherwise.
         */
        override fun onSuccess(bean: com.dorlalio.group.bean.funds.FundsSummaryBean?) {
            bean?.let { callback.invoke(it) }
        }

        override fun onFail(code: Int, msg: String?) {
            // no-op
        }
    }
}
