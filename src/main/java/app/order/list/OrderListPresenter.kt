/*
 * Loads a page of orders for the view's list type and reports the outcome through showOrders.
 */
package app.order.list

import com.dorlalio.group.bean.order.OrderInformation

import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo

class OrderListPresenter(view: OrderListView) : OrderListPresenterBase(view, OrderListModel()){

    class OrderListCallback(isShowLoading: Boolean,
                            private val presenter: OrderListPresenter,
                            private val page: Int,
                            view: OrderListView) : ResultSubscriber<List<OrderInformation>>(true, isShowLoading, view) {

        /**
         * On failure the view gets isSuccess false and no orders, along with the requested page.
         */
        override fun onFail(code: Int, msg: String) {
            presenter.view.showOrders(false, null, page)
        }

        override fun onSuccess(list: List<OrderInformation>) {
            presenter.view.showOrders(true, list, page)
        }

    }

    override fun loadOrders(page: Int, showLoading: Boolean) {

        // The list type is read from the view on every load, so a change takes effect on the next
        // request.
        model.fetchOrderList(page, view.getListType())
                .bindEventOnIo(view)
                .subscribe(OrderListCallback(showLoading, this, page, view))
    }


}
