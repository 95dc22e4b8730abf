package app.ui.ext

import app.mvp.BaseView
import app.util.RxUtils
import e.a.a.b.g_2

fun <T> g_2<T>.applyIoSchedulers(): g_2<T> {
    return RxUtils.applySchedulers(this)
}

fun <T> g_2<T>.bindEvent(baseView: BaseView): g_2<T> {
    return this.c(RxUtils.untilDestroy(baseView))
}

/**
 * Lifecycle binding is applied before the scheduler transform.
 */
fun <T> g_2<T>.bindEventOnIo(baseView: BaseView): g_2<T> {
    return this.bindEvent(baseView).applyIoSchedulers()
}
