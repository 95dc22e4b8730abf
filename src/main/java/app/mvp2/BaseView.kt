/*
 * Re-exposes the app.mvp view interface under the mvp2 package, adding no members.
 */
package app.mvp2

import app.mvp.BaseView as MvpView

interface BaseView: MvpView
