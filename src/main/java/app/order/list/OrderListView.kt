/*
 * Order list view: supplies the list type and receives each page's outcome.
 */
package app.order.list

import com.dorlalio.group.bean.order.OrderInformation

import app.mvp.BaseView

interface OrderListView : BaseView {

    fun getListType(): String

    fun showOrders(isSuccess: Boolean, orders: List<OrderInformation>?, page: Int)

}
