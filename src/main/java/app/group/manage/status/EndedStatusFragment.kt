/*
 * A ManageFragment page titled by R.string.已结束 with list type "4". newInstance passes the given
 * bundle, which may be null, on as the fragment's arguments.
 */
package app.group.manage.status

import android.app.Activity
import android.os.Bundle
import app.groupon.manage.ManageFragment
import com.dorlalio.group.R

class EndedStatusFragment : ManageFragment() {

    override fun getPageTitle(activity: Activity) = activity.getString(R.string.已结束)

    override fun getListType(): String {
        return "4"
    }

    companion object {
        fun newInstance(args: Bundle?): EndedStatusFragment {
            val fragment = EndedStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
