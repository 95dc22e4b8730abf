/*
 * Loads one page of a status list of group purchases and changes a single purchase: its shelf
 * status, its stock or its sort order. Each change runs through the IO helper bound to the view,
 * with a loading dialog and toasted failures. Only a success posts a ManageEventBus, carrying the
 * change's option and the purchase the server returned.
 */
package app.groupon.manage

import app.mvp.BasePresenter
import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo
import com.dorlalio.group.bean.manage.GroupPurchase
import com.dorlalio.group.bean.manage.ManageEventBus
import com.dorlalio.group.bean.manage.ManageResult
import org.greenrobot.eventbus.EventBus

/**
 * Loads a status list and changes one group purchase; each change is posted as a ManageEventBus
 * with the server's copy of the purchase, so every tab can follow it.
 */
class ManagePresenter(view: ManageView) : BasePresenter<ManageView, ManageModel>(view, ManageModel()) {

    companion object {
        const val PAGE_SIZE = 20
    }

    fun loadList(page: Int) {
        model.fetchList(page, view.getListType()).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<ManageResult>(true, false, view) {
                override fun onSuccess(data: ManageResult?) {
                    // A success with no result still fills the page, with an empty list.
                    view.showList(true, data?.items ?: emptyList(), page)
                }

                override fun onFail(code: Int, msg: String) {
                    super.onFail(code, msg)
                    // super toasts a failed status first; the null list then lets the view end
                    // this page's refresh.
                    view.showList(false, null, page)
                }
            })
    }

    fun takeOffShelf(item: GroupPurchase?) {
        // Without a purchase or its id, nothing is sent.
        val id = item?.id ?: return
        model.changeStatus(id, "3").bindEventOnIo(view).subscribe(poster(ManageEventBus.OPTION_STOP_SALE))
    }

    fun putOnShelf(item: GroupPurchase?) {
        val id = item?.id ?: return
        model.changeStatus(id, "2").bindEventOnIo(view).subscribe(poster(ManageEventBus.OPTION_AGAIN_SALE))
    }

    fun updateStock(item: GroupPurchase?, stock: Int) {
        val id = item?.id ?: return
        model.changeStock(id, stock).bindEventOnIo(view).subscribe(poster(ManageEventBus.OPTION_UPDATE_STOCK))
    }

    fun updateOrderBy(id: String, orderBy: String) {
        model.changeOrderBy(id, orderBy).bindEventOnIo(view).subscribe(poster(ManageEventBus.GOODS_SORT))
    }

    /**
     * Toasts failures and shows the loading dialog. A failure posts no event, so the tabs keep
     * their own copy of the purchase.
     */
    private fun poster(status: Int) = object : ResultSubscriber<GroupPurchase>(true, true, view) {
        override fun onSuccess(data: GroupPurchase?) {
            EventBus.getDefault().post(ManageEventBus().also {
                it.status = status
                it.item = data
            })
        }
    }
}
