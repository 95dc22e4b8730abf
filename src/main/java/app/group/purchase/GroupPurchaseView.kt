/*
 * The view receives each load's result; a failed load arrives as false with null.
 */
package app.group.purchase

import app.mvp.BaseView
import com.dorlalio.group.bean.manage.GroupPurchase

/** The goods detail screen. */
interface GroupPurchaseView : BaseView {
    fun showPurchase(success: Boolean, purchase: GroupPurchase?)
}
