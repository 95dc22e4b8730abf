/*
 * Builds the about screen's version text from AppVersion and runs the cancellation check, handing
 * the verdict of DestroyAccountRepository.isDestroyable to the caller.
 */
package app.about

import app.group.destroy.DestroyAccountRepository
import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo
import app.version.AppVersion
import com.dorlalio.group.bean.login.DestroyBean

class AboutPresenterImpl(view: AboutView) : AboutPresenter(view, DestroyAccountRepository()) {

    /**
     * With detailed set the text reads "name (code)", otherwise just the name.
     */
    override fun formatVersion(detailed: Boolean): String =
        if (detailed) "${AppVersion.versionName()} (${AppVersion.versionCode()})" else AppVersion.versionName()

    override fun checkDestroyable(callback: (Boolean) -> Unit) {
        model.checkDestroyable().bindEventOnIo(view).subscribe(object : ResultSubscriber<DestroyBean>(view) {
            override fun onSuccess(data: DestroyBean?) {
                // The callback is invoked only from onSuccess.
                callback(DestroyAccountRepository.isDestroyable(data))
            }
        })
    }
}
