/*
 * Extensions that chain RxUtils helpers onto an Observable: bindEventOnIo composes the view-bound
 * transformer from RxUtils.untilDestroy first and applies RxUtils.applySchedulers after it,
 * observeOnMain moves delivery to the Android main thread, and the JvmName wrapper gives Java a
 * static form.
 */
package app.ui.ext

import app.mvp.BaseView
import app.util.RxUtils
import io.reactivex.rxjava3.core.Observable

fun <T> Observable<T>.applyIoSchedulers(): Observable<T> {
    return RxUtils.applySchedulers(this)
}

fun <T> Observable<T>.bindEvent(baseView: BaseView): Observable<T> {
    return this.compose(RxUtils.untilDestroy(baseView))
}

fun <T> Observable<T>.bindEventOnIo(baseView: BaseView): Observable<T> {
    return this.bindEvent(baseView).applyIoSchedulers()
}

@JvmName("bindEventOnIoOf")
fun <T> bindEventOnIo(observable: Observable<T>, baseView: BaseView): Observable<T> = observable.bindEventOnIo(baseView)

fun <T> Observable<T>.observeOnMain(): Observable<T> =
    observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
