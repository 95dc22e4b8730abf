package app.about

import app.mvp.BaseView

/** The about screen. */
interface AboutView : BaseView
