/*
 * Update presenter contract: the dialog method returns the dialog it shows, or null when none is
 * shown.
 */
package app.update

import com.dorlalio.group.bean.update.UpdateBean
import com.dorlalio.group.module.update.UpdateVersionDialog

import app.mvp.BasePresenter

abstract class UpdatePresenter(v: UpdateView, m: UpdateModel): BasePresenter<UpdateView, UpdateModel>(v, m) {
    /**
     * 显示更新弹框
     * [bean] 数据
     * [notifyIfLatest] 无新版本提示
     */
    abstract fun showUpdateVersionDialog(bean: UpdateBean?, notifyIfLatest: Boolean = false): UpdateVersionDialog?
}
