package app.order.api

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.order.OrderInformation

import e.a.a.b.g_2

import j.w.c_2
import j.w.e_2
import j.w.o

/**
 * The order list is a paged, form-encoded POST filtered by status and language.
 */
interface OrderApi {

    /**
     * 订单列表
     */
    @o("/shop/order/list")
    @e_2
    fun fetchOrders(@c_2("pageSize") pageSize: Int,
                  @c_2("page") page: Int,
                  @c_2("lang") lang: String,
                  @c_2("status") status: String): g_2<DorlaLioResult<List<OrderInformation>>>

}
