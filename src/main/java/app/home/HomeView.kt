package app.home

import app.mvp.BaseView

/** The home screen inside the main screen. */
interface HomeView : BaseView
