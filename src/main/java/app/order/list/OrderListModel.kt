package app.order.list

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.order.OrderInformation

import app.network.HttpHelper
import app.order.api.OrderApi
import app.ui.ext.LanguageUtils

import e.a.a.b.g_2

class OrderListModel: OrderListApi{

    /**
     * The page size is fixed at 20, and the language is read again on every request.
     */
    override fun fetchOrderList(page: Int, listType: String): g_2<DorlaLioResult<List<OrderInformation>>> {
        return HttpHelper.createService(OrderApi::class.java)
                .fetchOrders(pageSize = 20, page = page, lang = LanguageUtils.getCurrentLanguage(), status = listType)
    }



}
