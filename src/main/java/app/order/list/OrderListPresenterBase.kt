package app.order.list

import app.mvp.BasePresenter

/**
 * showLoading is passed on to the subscriber as its loading flag.
 */
abstract class OrderListPresenterBase(view: OrderListView, model: OrderListApi): BasePresenter<OrderListView, OrderListApi>(view, model){

    abstract fun loadOrders(page: Int, showLoading: Boolean)

}
