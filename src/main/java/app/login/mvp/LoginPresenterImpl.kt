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
import com.dorlalio.group.module.destroy.DestroyAccountActivity
import com.dorlalio.group.module.login.set.activity.PersonalSetActivity
import com.dorlalio.group.module.login.set.activity.SettleInStatusActivity
import com.dorlalio.group.utils.EGetSSPUtils

class LoginPresenterImpl(v: LoginView) : LoginPresenter(v, LoginModel()) {

    override fun loginByAreaCode(areaCode: String) {
        val mobile = view.getMobile()
        // No toast but a loading dialog. Every failure, a network error included (as code -1),
        // goes to showError instead.
        model.login(mobile, view.getPassword(), areaCode).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<User>(false, true, view) {
                override fun onSuccess(user: User?) {
                    AppUtils.saveUserInfo(user)
                    // Stored as area code + number; loadSavedPhone fills this string back in.
                    EGetSSPUtils.putString(KEY_PHONE, areaCode + mobile)
                    // The user is saved first, so the review-status request already carries the
                    // new token in KT-TOKEN.
                    loadReviewStatus(user)
                }

                override fun onFail(code: Int, msg: String?) {
                    view.showError(msg)
                }
            })
    }

    /**
     * Saves the store's review status, then opens the pending request to cancel the account where
     * there is one (the shop may withdraw it), else home once the review has passed, the
     * application's status while it is reviewed or was rejected, and the application form where the
     * shop has not applied yet; the sign-in screen stays under all but home. It runs without a loading
     * dialog of its own: the sign-in's dialog closes right after this starts, and closing it
     * disposes the request that last showed it.
     */
    private fun loadReviewStatus(user: User?) {
        model.storeApply().bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<StoreApply>(true, false, view) {
                override fun onSuccess(apply: StoreApply?) {
                    // Saved before the when, so isReviewPassed() reads this fresh value. A missing
                    // application or status counts as "0".
                    AppUtils.saveReviewStatus(apply?.status ?: "0")
                    when {
                        // A pending cancellation wins over every review state; a missing
                        // created_at is passed as "".
                        user?.hasDestroy() == true ->
                            DestroyAccountActivity.start(view.requireHostActivity(), 2, user.cancel_audit?.created_at.orEmpty())
                        apply == null -> PersonalSetActivity.start(view.requireHostActivity(), null)
                        AppUtils.isReviewPassed() -> view.navigateHome()
                        else -> SettleInStatusActivity.start(view.requireHostActivity())
                    }
                }
            })
    }

    override fun loadSavedPhone() {
        // With no saved number the field is filled with "".
        view.fillAccount(EGetSSPUtils.getString(KEY_PHONE) ?: "")
    }

    override fun clearPushAlias() {
        JPushInterface.deleteAlias(view.requireHostActivity(), 0)
    }

    override fun sendVerifyCode(mobile: String) {
        model.sendCode(mobile).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<Any>(true, true, view) {
                override fun onSuccess(data: Any?) {
                    // The view is told either way, so it can start or stop the resend countdown.
                    view.setCodeSent(true)
                }

                override fun onFail(code: Int, msg: String?) {
                    // super keeps the failure toast.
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
                    // The reset screen closes once the new password is accepted.
                    view.requireHostActivity().finish()
                }
            })
    }

    override fun register(mobile: String, code: String, password: String) {
        model.register(mobile, code, password).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<User>(true, true, view) {
                override fun onSuccess(user: User?) {
                    // The new shop stays signed in and applies for its store.
                    AppUtils.saveUserInfo(user)
                    // "0", the same value a missing application status is saved as on sign-in.
                    AppUtils.saveReviewStatus("0")
                    showToastText(this, R.string.toast_register_success.stringRes())
                    PersonalSetActivity.start(view.requireHostActivity(), null)
                    // Finished after the form starts, so back does not return here.
                    view.requireHostActivity().finish()
                }
            })
    }

    override fun checkPhoneRegistered(mobile: String, callback: (Boolean) -> Unit) {
        model.checkMobile(mobile).bindEventOnIo(view)
            .subscribe(object : ResultSubscriber<Boolean>(false, false, view) {
                // A null data counts as not registered.
                override fun onSuccess(exists: Boolean?) {
                    callback(exists == true)
                }
            })
    }

    companion object {
        /**
         * The preference key of the last signed-in number.
         */
        private const val KEY_PHONE = "login_phone"
    }
}
