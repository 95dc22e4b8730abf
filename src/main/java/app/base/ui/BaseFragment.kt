/*
 * Base fragment that ties a ViewBinding and an ActivityDelegate, built from the subclass's
 * presenter, into the fragment lifecycle. onAttach creates the delegate and onCreateView inflates
 * the binding through createBinding. onViewCreated runs initView, then EventBus registration if
 * wanted, then initData. onDestroyView unregisters, drops the binding and calls clearViewCache,
 * and onDestroy releases the delegate. Loading dialogs, toasts and the presenter all go through
 * the delegate, so they work only after onAttach.
 */
package app.base.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dorlalio.library.base.base.ActivityDelegate

import app.mvp.BaseModel
import app.mvp.BasePresenter
import app.mvp.BaseView

import androidx.viewbinding.ViewBinding

import org.greenrobot.eventbus.EventBus

import java.util.LinkedHashMap

abstract class BaseFragment<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> : Fragment(), MvpView<P, VB> {
    /***代理，将具体功能的实现交给代理类*/
    lateinit var activityDelegate: ActivityDelegate
    val viewMap: MutableMap<Int, View> = LinkedHashMap()

    open fun requireHostActivity(): Activity {
        // The cast throws when the fragment has no activity, while getHostActivity returns null in
        // that case.
        return activity as Activity
    }

    open fun getHostActivity(): Activity? {
        return activity
    }

    /**
     * 关闭关闭对话框
     */
    override fun dismissLoading() {
        activityDelegate.dismissLoading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // requireActivity throws if the fragment is not attached; each attach builds a fresh
        // delegate with a new presenter from createPresenter.
        activityDelegate = ActivityDelegate(requireActivity(), createPresenter())
    }

    var binding: VB? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Held in a nullable field so onDestroyView can drop it; its root becomes the fragment's
        // view.
        binding = createBinding()
        return binding?.root
    }

    override fun onDestroy() {
        activityDelegate.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Checked first so that fragments whose useEventBus returned false are left untouched.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Nulled before super runs, so subclasses must not use binding once the view is gone.
        this.binding = null
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Registration falls between initView and initData, so subscribers can rely on the views
        // existing.
        if (useEventBus()) {
            EventBus.getDefault().register(this)
        }
        initData()
    }

    open fun useEventBus(): Boolean = false
    open fun initView() {}

    override fun showLoading(listener: DialogInterface.OnDismissListener) {
        activityDelegate.showLoading(listener)
    }

    /**
     * Reads the presenter back from the delegate with an unchecked cast to P.
     */
    open val presenter: P
        get() = activityDelegate.getPresenter() as P


    open fun showToast(message: String) {
        activityDelegate.showToastOnUiThread(message)
    }

    override fun initListeners() {}

    override fun initData() {}

    /**
     * 清理视图缓存
     */
    abstract fun clearViewCache()
}
