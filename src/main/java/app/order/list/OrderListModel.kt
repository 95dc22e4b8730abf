/*
 * Fetches a page of orders by building an OrderApi service through HttpHelper on each call.
 */
package app.order.list

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.order.OrderInformation

import app.network.HttpHelper
import app.order.api.OrderApi
import app.ui.ext.LanguageUtils

import io.reactivex.rxjava3.core.Observable

class OrderListModel: OrderListApi{

    override fun fetchOrderList(page: Int, listType: String): Observable<DorlaLioResult<List<OrderInformation>>> {
        // Page size is fixed at 20, the language is read per call, and listType goes out as
        // status.
        return HttpHelper.createService(OrderApi::class.java)
                .fetchOrders(pageSize = 20, page = page, lang = LanguageUtils.getCurrentLanguage(), status = listType)
    }



}
