package app.group.destroy

import app.mvp.BaseView

/** The account cancellation screen. */
interface DestroyAccountView : BaseView
