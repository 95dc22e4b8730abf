package app.login.mvp

import app.network.ResultSubscriber
import app.ui.ext.AppUtils
import app.ui.ext.bindEventOnIo
import app.ui.ext.showToastText
import app.ui.ext.stringRes
import cn.jpush.android.api.JPushInterface
import com.dorlalio.group.R
import com.dorlalio.group.bean.login.StoreApply
import com.dorlalio.group.bean.login.User
import com.dorlalio.group.utils.EGetSSPUtils

class LoginPresenterImpl(v: LoginView) : LoginPresenter(v, LoginModel()) {

    override fun loginByAreaCode(areaCode: String) {
        val mobile = view.getMobile()
        model.login(mobile, view.getPassword(), areaCode).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<User>(false, true, view) {
                override fun onSuccess(user: User?) {
                    AppUtils.saveUserInfo(user)
                    EGetSSPUtils.putString(KEY_PHONE, areaCode + mobile)
                    loadReviewStatus()
                }

                override fun onFail(code: Int, msg: String?) {
                    view.showError(msg)
                }
            })
    }

    /**
     * Saves the store's review status, then goes on to the home screen. It runs without a loading
     * dialog of its own: the sign-in's dialog closes right after this starts, and closing it
     * disposes the request that last showed it.
     */
    private fun loadReviewStatus() {
        model.storeApply().bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<StoreApply>(true, false, view) {
                override fun onSuccess(apply: StoreApply?) {
                    AppUtils.saveReviewStatus(apply?.status ?: "0")
                    view.navigateHome()
                }
            })
    }

    override fun loadSavedPhone() {
        view.fillAccount(EGetSSPUtils.getString(KEY_PHONE) ?: "")
    }

    override fun clearPushAlias() {
        JPushInterface.deleteAlias(view.getActivity2(), 0)
    }

    override fun sendVerifyCode(mobile: String) {
        model.sendCode(mobile).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<Any>(true, true, view) {
                override fun onSuccess(data: Any?) {
                    view.setCodeSent(true)
                }

                override fun onFail(code: Int, msg: String?) {
                    super.onFail(code, msg)
                    view.setCodeSent(false)
                }
            })
    }

    override fun resetPassword(mobile: String, password: String, code: String) {
        model.resetPassword(mobile, password, code).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<Any>(true, true, view) {
                override fun onSuccess(data: Any?) {
                    showToastText(this, R.string.toast_reset_success.stringRes())
                    view.getActivity2().finish()
                }
            })
    }

    override fun register(mobile: String, code: String, password: String) {
        model.register(mobile, code, password).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<User>(true, true, view) {
                override fun onSuccess(user: User?) {
                    showToastText(this, R.string.toast_register_success.stringRes())
                    view.getActivity2().finish()
                }
            })
    }

    override fun checkPhoneRegistered(mobile: String, callback: (Boolean) -> Unit) {
        model.checkMobile(mobile).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<Boolean>(false, false, view) {
                override fun onSuccess(exists: Boolean?) {
                    callback(exists == true)
                }
            })
    }

    companion object {
        private const val KEY_PHONE = "login_phone"
    }
}
