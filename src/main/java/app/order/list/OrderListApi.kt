package app.order.list

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.order.OrderInformation

import app.mvp.BaseModel

import e.a.a.b.g_2

/**
 * The page number and the list type are the only inputs the order model takes.
 */
interface OrderListApi : BaseModel {

    fun fetchOrderList(page: Int, listType: String): g_2<DorlaLioResult<List<OrderInformation>>>

}
