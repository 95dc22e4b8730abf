package app.groupon.manage

import app.mvp.BaseView
import com.dorlalio.group.bean.manage.GroupPurchase

/** One status list of group purchases. */
interface ManageView : BaseView {
    /**
     * The type sent with every list request; it picks which status list this view shows.
     */
    fun getListType(): String

    /** A failure reports its page with a null list, so the list can end its refresh. */
    fun showList(success: Boolean, list: List<GroupPurchase>?, page: Int)
}
