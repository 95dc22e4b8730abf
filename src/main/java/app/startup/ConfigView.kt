/*
 * Startup view contract; it adds nothing to BaseView.
 */
package app.startup

import app.mvp.BaseView

interface ConfigView : BaseView
