package app.user2

import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo
import app.user.UserInfoRepository
import com.dorlalio.group.bean.login.User

/**
 * Fetches the shop user; the repository saves it and tells the screens to refresh.
 */
class UserPresenterImpl(view: UserView) : UserPresenter(view, UserInfoRepository()) {
    override fun loadUser() {
        // The result and errors go to the view through ResultSubscriber; nothing is returned to
        // the caller.
        model.fetchUserInfo().bindEventOnIo(view).subscribe(ResultSubscriber<User>(view))
    }
}
