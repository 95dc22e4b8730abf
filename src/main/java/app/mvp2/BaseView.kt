package app.mvp2

import app.mvp.MvpView

/**
 * Marker type shared by views of this package.
 */
interface BaseView: MvpView
