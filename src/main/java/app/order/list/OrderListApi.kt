/*
 * Model contract for the order list: fetches one page of orders for a list type.
 */
package app.order.list

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.order.OrderInformation

import app.mvp.BaseModel

import io.reactivex.rxjava3.core.Observable

interface OrderListApi : BaseModel {

    fun fetchOrderList(page: Int, listType: String): Observable<DorlaLioResult<List<OrderInformation>>>

}
