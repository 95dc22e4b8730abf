package app.group.evaluate

import app.mvp.BasePresenter
import com.dorlalio.group.bean.evalute.EvaluateBean

abstract class EvaluatePresenter(view: EvaluateView, model: EvaluateModel) : BasePresenter<EvaluateView, EvaluateModel>(view, model) {

    /** One page of the list for the filters in [params]; null on failure. */
    abstract fun loadEvaluates(params: HashMap<String, Any>, callback: (List<EvaluateBean>?) -> Unit)

    /**
     * The one evaluation of order [orderNo]; null on success only if the server sends no data.
     */
    abstract fun loadEvaluate(orderNo: String, callback: (EvaluateBean?) -> Unit)

    /**
     * [onSuccess] runs only when the server accepts the reply.
     */
    abstract fun submitEvaluate(id: Int?, reply: String?, onSuccess: () -> Unit)
}
