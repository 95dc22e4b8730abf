package app.util

import app.base.ui.RxBaseFragment
import app.mvp.BaseView
import com.dorlalio.library.base.base.BaseRxLifecycleActivity
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.android.FragmentEvent
import d.p.a.a_2
import e.a.a.b.g_2

object RxUtils {
    /**
     * 绑定生命周期
     */
    fun <T> untilDestroy(baseView: BaseView): a_2<T> {
        return when (baseView) {
            is BaseRxLifecycleActivity -> {
                baseView.bindUntilEvent2(ActivityEvent.DESTROY)
            }
            is RxBaseFragment -> {
                baseView.bindUntilEvent3(FragmentEvent.DESTROY_VIEW)
            }
            else -> {
                throw IllegalArgumentException("view is not BaseRxLifecycleActivity or BaseRxLifecycleFragment")
            }
        }
    }

    fun <T> applySchedulers(observable: g_2<T>): g_2<T> {
        return observable
            .x(e.a.a.h.a_2.b())
            .p(e.a.a.a.b.b_2.b())
    }
}
