/*
 * Location view contract; it adds nothing to BaseView.
 */
package data.location

import app.mvp.BaseView

interface LocationView : BaseView
