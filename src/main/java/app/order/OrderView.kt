/*
 * View type for the order screen; adds nothing to BaseView.
 */
package app.order

import app.mvp.BaseView

interface OrderView: BaseView {


}
