package app.user2

import app.mvp.BaseView

/** The main screen, which shows the signed-in shop user. */
interface UserView : BaseView
