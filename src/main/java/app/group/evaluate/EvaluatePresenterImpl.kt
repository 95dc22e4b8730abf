/*
 * Implements the evaluation presenter over EvaluateModel's comment API: a filtered page of
 * evaluations, one evaluation by order number, and a reply. Each request is bound to the view
 * through bindEventOnIo, and results reach the screen only through the callbacks passed in.
 */
package app.group.evaluate

import app.network.ResultSubscriber
import app.ui.ext.AppUtils
import app.ui.ext.LanguageUtils
import app.ui.ext.bindEventOnIo
import com.dorlalio.group.bean.evalute.EvaluateBean
import com.dorlalio.group.bean.evalute.EvaluateOutBean

class EvaluatePresenterImpl(view: EvaluateView) : EvaluatePresenter(view, EvaluateModel()) {

    override fun loadEvaluates(params: HashMap<String, Any>, callback: (List<EvaluateBean>?) -> Unit) {
        // shop_id and lang must be present as Strings, or the cast throws. The Int? filters may be
        // missing or null, but a value of another type also throws.
        model.api.getCommentList(
            params["shop_id"] as String, params["type"] as Int?, params["has_comment"] as Int?, params["has_reply"] as Int?,
            params["page"] as Int?, params["page_size"] as Int?, params["lang"] as String
        ).bindEventOnIo(view).subscribe(object : ResultSubscriber<EvaluateOutBean>(true, false, view) {
            override fun onSuccess(data: EvaluateOutBean?) {
                // A success with no data still yields an empty list, so the caller can tell
                // "nothing found" from failure (null).
                callback(data?.data ?: emptyList())
            }

            override fun onFail(code: Int, msg: String) {
                super.onFail(code, msg)
                // The base failure handling runs first, then null tells the caller the load
                // failed.
                callback(null)
            }
        })
    }

    override fun loadEvaluate(orderNo: String, callback: (EvaluateBean?) -> Unit) {
        model.api.getCommentInfo(orderNo, LanguageUtils.getCurrentLanguage()).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<EvaluateBean>(true, true, view) {
                override fun onSuccess(data: EvaluateBean?) {
                    callback(data)
                }
            })
    }

    override fun submitEvaluate(id: Int?, reply: String?, onSuccess: () -> Unit) {
        // A missing shop id or reply is sent as an empty string.
        model.api.replyComment(AppUtils.getShopId() ?: "", id, reply ?: "", LanguageUtils.getCurrentLanguage()).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<Any>(true, true, view) {
                override fun onSuccess(data: Any?) {
                    onSuccess()
                }
            })
    }
}
