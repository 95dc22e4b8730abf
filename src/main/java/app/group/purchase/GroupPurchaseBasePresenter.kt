/*
 * Abstract presenter of the goods detail screen, tied to ManageModel; subclasses load one purchase
 * by id.
 */
package app.group.purchase

import app.groupon.manage.ManageModel
import app.mvp.BasePresenter

abstract class GroupPurchaseBasePresenter(view: GroupPurchaseView, model: ManageModel) :
    BasePresenter<GroupPurchaseView, ManageModel>(view, model) {

    abstract fun loadPurchase(id: String?)
}
