package app.funds

import app.mvp.BaseView

interface FundsView : BaseView {
    /**
     * code tells the caller how to cast data. data may be null when the server returns no data.
     */
    fun requestResult(code: Int, data: Any? = null, extra: Any? = null)
}
