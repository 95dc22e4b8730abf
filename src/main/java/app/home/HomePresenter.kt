package app.home

import app.mvp.BaseModel
import app.mvp.BasePresenter
import app.ui.ext.AppUtils
import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.utils.EGetSSPUtils

/**
 * The home screen's actions. logout() signs the shop user out: the saved user and its token go,
 * and the sign-in screen opens in place of the main screen.
 */
class HomePresenter(v: HomeView) : BasePresenter<HomeView, HomePresenter.HomeModel>(v, HomeModel()) {

    /** Nothing is fetched for the home screen; it shows the saved user. */
    class HomeModel : BaseModel

    fun logout() {
        AppUtils.saveUserInfo(null)
        // Clears the flag PushDeviceRegistrar sets after a successful push registration.
        EGetSSPUtils.putBoolean("push_init", false)
        val activity = view.requireHostActivity()
        LoginActivity.start(activity, 1)
        // Finished after the sign-in screen starts, so the sign-in screen takes its place.
        activity.finish()
    }
}
