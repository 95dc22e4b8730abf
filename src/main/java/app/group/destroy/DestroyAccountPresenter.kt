package app.group.destroy

import android.content.Intent
import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo
import app.ui.ext.showToastRes
import com.dorlalio.group.R
import com.dorlalio.group.bean.login.DestroyBean
import com.dorlalio.group.module.destroy.DestroyAccountActivity
import com.dorlalio.group.module.main.MainActivity

/**
 * Cancels the signed-in shop's account: the check (which also sends the SMS code), the request
 * with that code, and withdrawing a pending request.
 */
class DestroyAccountPresenter(view: DestroyAccountView) : DestroyAccountBasePresenter(view, DestroyAccountRepository()) {

    /** Reports true once the check passed and the code went out; a refusal is toasted. */
    fun checkDestroyable(callback: (Boolean) -> Unit) {
        // The SMS code is requested only after this check answers.
        model.checkDestroyable().bindEventOnIo(view).subscribe(object : ResultSubscriber<DestroyBean>(view) {
            override fun onSuccess(data: DestroyBean?) {
                // A null answer counts as not cancellable, so it is toasted and reported false.
                if (!DestroyAccountRepository.isDestroyable(data)) {
                    showToastRes(R.string.toast_destroy_able)
                    callback(false)
                    return
                }
                // callback(true) waits for the code to be sent, so a failed send never reports
                // true.
                model.sendCode().bindEventOnIo(view).subscribe(object : ResultSubscriber<Any>(view) {
                    override fun onSuccess(data: Any?) {
                        callback(true)
                    }
                })
            }
        })
    }

    /** Sends the request; on success the success page replaces this one. */
    fun confirmDestroy(code: String) {
        model.confirmDestroy(code).bindEventOnIo(view).subscribe(object : ResultSubscriber<DestroyBean>(true, true, view) {
            override fun onSuccess(data: DestroyBean?) {
                val activity = view.requireHostActivity()
                DestroyAccountActivity.start(activity, 3)
                // Finishing this page keeps back navigation from returning to the code form.
                activity.finish()
            }
        })
    }

    /** Withdraws the pending request; the shop then goes on to the main screen. */
    fun revokeDestroy() {
        model.revokeDestroy().bindEventOnIo(view).subscribe(object : ResultSubscriber<Any>(true, true, view) {
            override fun onSuccess(data: Any?) {
                val activity = view.requireHostActivity()
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finishing after starting MainActivity keeps back from returning to the
                // cancellation screen.
                activity.finish()
            }
        })
    }
}
