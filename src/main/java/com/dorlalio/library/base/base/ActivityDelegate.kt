/*
 * Holds the per-screen helpers of a base activity: the host activity, its presenter, a main-thread
 * Handler and a lazily built loading dialog. BaseActivity creates it in onCreate and calls
 * release() from onDestroy. After that, getActivity() returns null, finishActivity() does nothing
 * and toasts are dropped. Show and dismiss swallow dialog exceptions.
 */
package com.dorlalio.library.base.base

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import app.ui.dialog2.LoadingDialog
import app.mvp.BaseModel
import app.mvp.BasePresenter
import app.mvp.BaseView
import com.hjq.toast.ToastUtils

class ActivityDelegate(activity: Activity, presenter: BasePresenter<out BaseView, out BaseModel>?) {
    
    private var activity: Activity? = activity
    private var presenter: BasePresenter<out BaseView, out BaseModel>? = presenter
    
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Built on first use from the activity, so touching it after release() throws on the !!.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(getActivity()!!) }
    
    fun finishActivity() {
        activity?.finish()
    }
    
    fun dismissLoading() {
        try {
            loadingDialog.dismiss()
        } catch (e: Exception) {
        }
    }
    
    fun showLoading(listener: DialogInterface.OnDismissListener?) {
        try {
            loadingDialog.withDismissListener(listener).show()
        } catch (e: Exception) {
        }
    }
    
    fun release() {
        // If loading was never shown, this line builds the dialog now; that still works because
        // the activity is cleared only at the end.
        loadingDialog.dismiss()
        presenter?.onDetach()
        handler.removeCallbacksAndMessages(null)
        activity = null
    }
    
    fun getActivity(): Activity? = activity
    
    fun getPresenter(): BasePresenter<out BaseView, out BaseModel>? = presenter
    
    fun showToastOnUiThread(message: String?) {
        if (message.isNullOrEmpty()) return
        activity?.runOnUiThread {
            showToast(message)
        }
    }
    
    companion object {
        
        fun showToast(message: String) {
            ToastUtils.show(message)
        }
    }
}
