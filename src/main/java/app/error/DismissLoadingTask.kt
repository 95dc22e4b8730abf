package app.error

import app.base.ui.MvpView
import app.mvp.BaseView
import io.reactivex.rxjava3.functions.Action

open class DismissLoadingTask(
    private val baseView: BaseView,
    private val showLoading: Boolean
) : Action {

    override fun run() {
        // The delegate reset only runs when this request showed loading; listeners are reset every
        // time.
        if (baseView is MvpView<*, *> && showLoading) {
            baseView.initDelegate()
        }
        if (baseView is MvpView<*, *>) {
            baseView.initListeners()
        }
    }
}
