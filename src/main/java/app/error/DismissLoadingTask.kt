package app.error

import app.base.ui.MvpView
import app.mvp.BaseView
import io.reactivex.rxjava3.functions.Action

open class DismissLoadingTask(
    private val baseView: BaseView,
    private val showLoading: Boolean
) : Action {

    override fun run() {
        // Loading is only dismissed when this request showed it; listeners are reset every
        // time.
        if (baseView is MvpView<*, *> && showLoading) {
            baseView.dismissLoading()
        }
        if (baseView is MvpView<*, *>) {
            baseView.initListeners()
        }
    }
}
