/*
 * Runs the version check and shows its result. checkUpdate sends the request through bindEventOnIo
 * and hands the response to an UpdateCallback, which feeds the caller's callback.
 * showUpdateVersionDialog turns an UpdateBean into either a dialog or a toast.
 */
package app.update

import com.dorlalio.group.R
import com.dorlalio.group.bean.update.UpdateBean
import com.dorlalio.group.module.update.UpdateVersionDialog

import app.ui.ext.bindEventOnIo
import app.ui.ext.showToastText
import app.ui.ext.stringRes

import com.blankj.utilcode.util.ActivityUtils

class UpdatePresenterImpl(v: UpdateView) : UpdatePresenter(v, UpdateModelImpl()) {

    override fun showUpdateVersionDialog(bean: UpdateBean?, notifyIfLatest: Boolean): UpdateVersionDialog? {
        var dialog: UpdateVersionDialog? = null
        when {
            // A null bean shows nothing and returns null, even when notifyIfLatest is true.
            bean == null -> {}
            bean.isHasNewVersion() -> {
                // Prefers the activity from ActivityUtils.getTopActivity() and falls back to the view's own activity when
                // it is null.
                val target = ActivityUtils.getTopActivity() ?: view.requireHostActivity()
                dialog = UpdateVersionDialog.create(target, bean)
                // The dialog that is shown is also returned, so the caller can keep a reference to
                // it.
                dialog?.show()
            }
            // Reached only when there is no new version; without notifyIfLatest nothing is shown.
            notifyIfLatest -> {
                showToastText(this, stringRes(R.string.current_is_latest_version))
            }
        }
        return dialog
    }

    /**
     * 检查更新
     * [preDownloadEnable]: 是否进行预下载
     */
    fun checkUpdate(
        showToast: Boolean,
        showLoading: Boolean,
        preDownloadEnable: Boolean,
        callback: (UpdateBean?) -> Unit
    ) {
        // Passing this presenter lets UpdateCallback reach view.requireHostActivity() for the
        // pre-download.
        bindEventOnIo(model.requestUpdate(), view)
            .subscribe(UpdateCallback(showToast, showLoading, preDownloadEnable, this@UpdatePresenterImpl, callback, view))
    }
}
