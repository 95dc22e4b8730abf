/*
 * Contract for a view layer: it supplies its presenter and view binding, shows and hides a loading
 * dialog, and runs listener and data setup hooks.
 */
package app.base.ui

import android.content.DialogInterface

import app.mvp.BaseModel
import app.mvp.BasePresenter
import app.mvp.BaseView

import androidx.viewbinding.ViewBinding

interface MvpView<P : BasePresenter<out BaseView, out BaseModel>, VB : ViewBinding> {
    fun dismissLoading()
    fun createPresenter(): P
    fun createBinding(): VB
    fun showLoading(listener: DialogInterface.OnDismissListener)

    /**
     * 初始化监听器
     */
    fun initListeners()

    /**
     * 初始化页面数据
     */
    fun initData()
}
