/*
 * Declares the sign-in screens' actions over a LoginModel, for LoginPresenterImpl to carry out
 * against a LoginView.
 */
package app.login.mvp

import app.mvp.BasePresenter

/**
 * Drives sign-in, the verification code, password reset and registration.
 */
abstract class LoginPresenter(v: LoginView, m: LoginModel) : BasePresenter<LoginView, LoginModel>(v, m) {
    abstract fun loginByAreaCode(areaCode: String)
    abstract fun loadSavedPhone()
    abstract fun clearPushAlias()
    abstract fun sendVerifyCode(mobile: String)
    abstract fun resetPassword(mobile: String, password: String, code: String)
    abstract fun register(mobile: String, code: String, password: String)
    /**
     * The callback gets true only when the number is already registered.
     */
    abstract fun checkPhoneRegistered(mobile: String, callback: (Boolean) -> Unit)
}
