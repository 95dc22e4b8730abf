/*
 * A ManageFragment page titled by R.string.暂停销售 with list type "3", the value GoodsManageAdapter
 * requires before it removes items that were put on sale again.
 */
package app.group.manage.status

import android.app.Activity
import android.os.Bundle
import app.groupon.manage.ManageFragment
import com.dorlalio.group.R

class PausedStatusFragment : ManageFragment() {

    override fun getPageTitle(activity: Activity) = activity.getString(R.string.暂停销售)

    override fun getListType(): String {
        return "3"
    }

    companion object {
        fun newInstance(args: Bundle?): PausedStatusFragment {
            val fragment = PausedStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
