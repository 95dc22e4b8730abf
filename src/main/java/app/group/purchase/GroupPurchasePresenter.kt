/*
 * Loads one group purchase through ManageModel.fetchInfo and reports it to the view with a success
 * flag.
 */
package app.group.purchase

import app.groupon.manage.ManageModel
import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo
import com.dorlalio.group.bean.manage.GroupPurchase

/** Loads one of the shop's group purchases by id. */
class GroupPurchasePresenter(view: GroupPurchaseView) : GroupPurchaseBasePresenter(view, ManageModel()) {

    override fun loadPurchase(id: String?) {
        // A null id is sent as an empty string.
        model.fetchInfo(id ?: "").bindEventOnIo(view).subscribe(object : ResultSubscriber<GroupPurchase>(true, true, view) {
            override fun onSuccess(data: GroupPurchase?) {
                view.showPurchase(true, data)
            }

            override fun onFail(code: Int, msg: String) {
                super.onFail(code, msg)
                // After the base failure handling, the view is told of the failure too, with a
                // null purchase.
                view.showPurchase(false, null)
            }
        })
    }
}
