/*
 * Update view contract; it adds nothing to BaseView.
 */
package app.update

import app.mvp.BaseView

interface UpdateView : BaseView
