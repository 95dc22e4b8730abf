package app.groupon

import app.mvp.BaseModel
import app.mvp.BasePresenter

/**
 * Presenter of the goods management screen; the status tabs do the loading, so it has no members.
 */
abstract class GroupBuyPresenter(view: GroupBuyView, model: BaseModel) : BasePresenter<GroupBuyView, BaseModel>(view, model)
