/*
 * Extends BaseFragment so that RxJava streams can be tied to the fragment lifecycle. Each
 * lifecycle override pushes the matching FragmentEvent into a BehaviorSubject. bindUntilEvent
 * turns that subject into an RxLifecycle transformer that ends a stream when the chosen event is
 * emitted. Start-side events are emitted after super runs and end-side events before it, so bound
 * streams stop before teardown continues. It also supplies clearViewCache by emptying viewCache.
 */
package app.base.ui

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.annotation.CallSuper
import androidx.annotation.CheckResult

import com.trello.rxlifecycle4.android.FragmentEvent

import app.mvp.BaseModel
import app.mvp.BasePresenter
import app.mvp.BaseView

import androidx.viewbinding.ViewBinding

import java.util.LinkedHashMap

abstract class RxBaseFragment<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> :
    BaseFragment<P, VB>() {
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * A BehaviorSubject replays its latest event to new subscribers, so a stream bound late still
     * sees the current lifecycle state.
     */
    private val lifecycleSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<FragmentEvent> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()

    @CheckResult
    open fun <T> bindUntilEvent(event: FragmentEvent): com.trello.rxlifecycle4.LifecycleTransformer<T> {
        // The transformer has effect only when applied with compose; e.g.
        // bindUntilEvent(FragmentEvent.DESTROY_VIEW) ends the stream when onDestroyView runs.
        return com.trello.rxlifecycle4.RxLifecycle.bindUntilEvent(lifecycleSubject, event)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleSubject.onNext(FragmentEvent.ATTACH)
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleSubject.onNext(FragmentEvent.CREATE)
    }

    @CallSuper
    override fun onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY)
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW)
        super.onDestroyView()
        // super.onDestroyView already calls clearViewCache, so this second call finds viewCache
        // already empty.
        clearViewCache()
    }

    @CallSuper
    override fun onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH)
        super.onDetach()
    }

    @CallSuper
    override fun onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE)
        super.onPause()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(FragmentEvent.RESUME)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(FragmentEvent.START)
    }

    @CallSuper
    override fun onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Emitted after super has run initView, EventBus registration and initData.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

}
