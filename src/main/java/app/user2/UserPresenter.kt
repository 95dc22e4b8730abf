package app.user2

import app.mvp.BasePresenter
import app.user.UserInfoRepository

/** Loads the signed-in shop user. */
abstract class UserPresenter(v: UserView, m: UserInfoRepository) : BasePresenter<UserView, UserInfoRepository>(v, m) {
    /**
     * The implementation reports results and errors through the view.
     */
    abstract fun loadUser()
}
