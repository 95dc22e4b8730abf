/*
 * Fixes BasePresenter's view and model types to OrderView and OrderModel.
 */
package app.order

import app.mvp.BasePresenter

abstract class OrderPresenterBase(view: OrderView, model: OrderModel): BasePresenter<OrderView, OrderModel>(view, model){


}
