/*
 * Reports the version-check outcome through a callback. A failure yields null, and a success may
 * start a pre-download first.
 */
package app.update

import com.dorlalio.group.bean.update.UpdateBean
import com.dorlalio.group.bean.update.UpdatePack

import app.network.ResultSubscriber
import app.ui.ext.AppUtils

import app.update2.UpdateInstaller

/**
 * Forwards the update bean to the callback; the toast and loading flags also go to ResultSubscriber.
 */
class UpdateCallback(
    private val showToast: Boolean,
    showLoading: Boolean,
    private val preDownloadEnable: Boolean,
    private val owner:UpdatePresenterImpl,
    private val callback: (UpdateBean?) -> Unit,
    host: UpdateView
) : ResultSubscriber<UpdatePack>(showToast, showLoading, host) {

    /**
     * The failure path does not call super, so the only thing it does is pass null to the
     * callback.
     */
    override fun onFail(code: Int, msg: String?) {
        callback.invoke(null)
    }

    override fun onSuccess(pack: UpdatePack?) {
        // This runs first on every success, before the null check and the pre-download.
        AppUtils.markStoreUpdated()
        // The pre-download runs only when it is enabled, and it may get null data when pack is
        // null.
        if(preDownloadEnable)UpdateInstaller.preDownloadUpdate(owner.view.requireHostActivity(), pack?.data)
        // With a null pack and toasts on, the method returns early; with toasts off, pack?.data
        // also passes null.
        if(pack == null && showToast) {
            callback.invoke(null)
            return
        }
        callback.invoke(pack?.data)
    }
}
