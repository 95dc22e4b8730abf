/*
 * Publishes the activity's lifecycle events into a BehaviorSubject so Rx streams can be ended with
 * bindUntilEvent. CREATE, START and RESUME are emitted after the super call, while PAUSE, STOP and
 * DESTROY are emitted before it. Each event therefore marks a point where the activity has
 * entered, or is still in, that state.
 */
package com.dorlalio.library.base.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.annotation.CheckResult
import androidx.viewbinding.ViewBinding
import app.mvp.BaseModel
import app.mvp.BasePresenter
import app.mvp.BaseView
import com.trello.rxlifecycle4.LifecycleTransformer
import com.trello.rxlifecycle4.RxLifecycle
import com.trello.rxlifecycle4.android.ActivityEvent
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class BaseRxLifecycleActivity<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding>
    : BaseActivity<P, VB>(){

    /**
     * Replays the latest event to new subscribers, so binding until PAUSE while the latest event
     * is already PAUSE ends the stream at once.
     */
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()

    @CheckResult
    open fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Emitted after the whole of BaseActivity.onCreate, afterCreate included, and also when
        // shouldInit() returned false.
        lifecycleSubject.onNext(ActivityEvent.CREATE)
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
    }

    @CallSuper
    override fun onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    @CallSuper
    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP)
        super.onStop()
    }
}
