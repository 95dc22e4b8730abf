/*
 * Order presenter that creates its own OrderModelImpl and adds nothing.
 */
package app.order

class OrderPresenter(view: OrderView) : OrderPresenterBase(view, OrderModelImpl()){



}
