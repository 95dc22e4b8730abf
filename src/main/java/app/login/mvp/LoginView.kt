package app.login.mvp

import app.mvp.BaseView

/**
 * The sign-in, password reset and registration screens.
 */
interface LoginView : BaseView {
    fun getMobile(): String
    fun getPassword(): String
    fun setCodeSent(success: Boolean)
    /**
     * Default no-ops, so screens that do not prefill or check an account need not implement them.
     */
    fun fillAccount(account: String) {}
    fun onAccountChecked(account: String) {}
    fun showError(msg: String?)
    fun navigateHome()
}
