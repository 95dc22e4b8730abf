/*
 * Rx helpers: a lifecycle-bound transformer chosen by the view's runtime type, and the standard
 * background-to-main thread switch.
 */
package app.util

import app.base.ui.RxBaseFragment
import app.mvp.BaseView
import com.dorlalio.library.base.base.BaseRxLifecycleActivity
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.android.FragmentEvent
import com.trello.rxlifecycle4.LifecycleTransformer
import io.reactivex.rxjava3.core.Observable

object RxUtils {
    /**
     * 绑定生命周期
     */
    fun <T> untilDestroy(baseView: BaseView): LifecycleTransformer<T> {
        // Activities end the stream at DESTROY and fragments at DESTROY_VIEW; any other BaseView
        // throws IllegalArgumentException when this is called, not when the stream is subscribed.
        return when (baseView) {
            is BaseRxLifecycleActivity<*, *> -> {
                baseView.bindUntilEvent(ActivityEvent.DESTROY)
            }
            is RxBaseFragment<*, *> -> {
                baseView.bindUntilEvent(FragmentEvent.DESTROY_VIEW)
            }
            else -> {
                throw IllegalArgumentException("view is not BaseRxLifecycleActivity or BaseRxLifecycleFragment")
            }
        }
    }

    fun <T> applySchedulers(observable: Observable<T>): Observable<T> {
        // Subscription and upstream work run on the IO scheduler, and downstream results arrive on
        // the Android main thread.
        return observable
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
    }
}
