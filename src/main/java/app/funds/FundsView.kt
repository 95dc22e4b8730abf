package app.funds

import app.mvp.BaseView

interface FundsView : BaseView {
    /**
     * action tells the caller how to cast obj. obj may be null when the server returns no data.
     */
    fun requestResult(action: Int, obj: Any? = null, obj2: Any? = null)
}
