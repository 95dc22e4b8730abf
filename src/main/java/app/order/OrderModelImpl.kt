/*
 * Empty OrderModel implementation that OrderPresenter builds as its model.
 */
package app.order

class OrderModelImpl: OrderModel{




}
