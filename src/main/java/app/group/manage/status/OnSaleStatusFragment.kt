/*
 * A ManageFragment page titled by R.string.销售中 with list type "2", the value GoodsManageAdapter
 * requires before it updates stock or removes items whose sale was stopped.
 */
package app.group.manage.status

import android.app.Activity
import android.os.Bundle
import app.groupon.manage.ManageFragment
import com.dorlalio.group.R

class OnSaleStatusFragment : ManageFragment() {

    override fun getPageTitle(activity: Activity) = activity.getString(R.string.销售中)

    override fun getListType(): String {
        return "2"
    }

    companion object {
        fun newInstance(args: Bundle?): OnSaleStatusFragment {
            val fragment = OnSaleStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
