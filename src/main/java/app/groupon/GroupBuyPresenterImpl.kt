/*
 * Passes an empty anonymous BaseModel, since this presenter has no members.
 */
package app.groupon

import app.mvp.BaseModel

class GroupBuyPresenterImpl(view: GroupBuyView) : GroupBuyPresenter(view, object : BaseModel {})
