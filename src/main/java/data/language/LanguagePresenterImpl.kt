/*
 * Switches the app language by asking the repository to update and save it, then opens a screen
 * once the result arrives. changeLanguage reads the host activity from the view. The inner
 * observer keeps that activity and the startMain flag for the success callback. That callback
 * either goes straight to the main screen or lets the review state choose between the login screen
 * and the main screen.
 */
package data.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.network.ResultSubscriber
import app.ui.ext.AppUtils
import app.ui.ext.LanguageUtils
import app.ui.ext.bindEventOnIo
import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.module.main.MainActivity

class LanguagePresenterImpl(v: LanguageView) : LanguagePresenter(v, LanguageRepositoryImpl()) {

    override fun getLanguageKey(): String? {
        return LanguageUtils.getSystemLanguage()
    }

    override fun changeLanguage(language: String, startMain: Boolean, callApi: Boolean) {
        val activity = view.requireHostActivity()
        // callApi decides whether the server is told; false only saves locally.
        val request = model.updateLanguage(activity, language, callApi).bindEventOnIo(view)
        request.subscribe(LanguageUpdateObserver(startMain, activity, view))
    }

    inner class LanguageUpdateObserver(
        private val startMain: Boolean,
        private val activity: Activity,
        view: LanguageView
    ) : ResultSubscriber<Any>(view) {

        override fun onSuccess(result: Any?) {
            if (startMain) {
                startMainActivity(activity)
            } else {
                routeToNextScreen(activity)
            }
        }
    }

    private fun startLoginActivity() {
        LoginActivity.start(view.requireHostActivity(), 0)
    }

    private fun startMainActivity(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java).apply {
            // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing main activity in the
            // task, and the action string lets the receiving activity tell this launch apart from
            // others.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            action = "update_language"
        })
    }

    private fun routeToNextScreen(context: Context) {
        AppUtils.getToken()
        val isPassed = AppUtils.isReviewPassed()
        
        if (!isPassed) {
            startLoginActivity()
        } else {
            startMainActivity(context)
        }
    }
}
