/*
 * A ManageFragment page titled by R.string.待启用 with list type "1". newInstance passes the given
 * bundle, which may be null, on as the fragment's arguments.
 */
package app.group.manage.status

import android.app.Activity
import android.os.Bundle
import app.groupon.manage.ManageFragment
import com.dorlalio.group.R

class PendingStatusFragment : ManageFragment() {

    override fun getPageTitle(activity: Activity) = activity.getString(R.string.待启用)

    override fun getListType(): String {
        return "1"
    }

    companion object {
        fun newInstance(args: Bundle?): PendingStatusFragment {
            val fragment = PendingStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
