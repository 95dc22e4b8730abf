/*
 * Supplies the comment API; api is a getter, so each read calls HttpHelper.createService anew.
 */
package app.group.evaluate

import app.mvp.BaseModel
import app.network.HttpHelper
import app.shop.comment.api.CommentApi

/** The shop's customer evaluations. */
class EvaluateModel : BaseModel {
    val api: CommentApi get() = HttpHelper.createService(CommentApi::class.java)
}
