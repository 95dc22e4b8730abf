/*
 * Wraps ManageApi and fills in the signed-in shop's id, so presenters pass only item ids and new
 * values.
 */
package app.groupon.manage

import app.mvp.BaseModel
import app.network.HttpHelper
import app.ui.ext.AppUtils
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.manage.GroupPurchase
import com.dorlalio.group.bean.manage.ManageResult
import io.reactivex.rxjava3.core.Observable

/** The signed-in shop's group purchases. */
class ManageModel : BaseModel {

    /**
     * A getter, so every call builds its service through HttpHelper.createService.
     */
    private val api get() = HttpHelper.createService(ManageApi::class.java)

    /**
     * Read again on every request; with no saved shop the id is sent as an empty string.
     */
    private val shopId get() = AppUtils.getShopId() ?: ""

    /**
     * The page size is ManagePresenter.PAGE_SIZE. ManageFragment.showList compares each page
     * against that same constant, and a shorter page marks the list as having no more data.
     */
    fun fetchList(page: Int, listType: String): Observable<DorlaLioResult<ManageResult>> =
        api.getList(shopId, listType, page, ManagePresenter.PAGE_SIZE)

    fun fetchInfo(id: String): Observable<DorlaLioResult<GroupPurchase>> = api.getInfo(shopId, id)

    fun changeStatus(id: String, status: String): Observable<DorlaLioResult<GroupPurchase>> =
        api.updateStatus(shopId, id, status)

    fun changeStock(id: String, stock: Int): Observable<DorlaLioResult<GroupPurchase>> = api.updateStock(shopId, id, stock)

    fun changeOrderBy(id: String, orderBy: String): Observable<DorlaLioResult<GroupPurchase>> =
        api.updateSort(shopId, id, orderBy)
}
