/*
 * Keeps an ordered list of activities, oldest first, fed by pushActivity and removeActivity.
 * getTopActivity walks the list from its end and returns the newest activity that is neither
 * finishing nor destroyed.
 */
package app.base.ui

import android.app.Activity
import android.os.Build

object ActivityStack {
    private val activityList = ArrayList<Activity>()

    fun pushActivity(activity: Activity?) {
        if (activity == null) {
            return
        }
        // An activity already listed is moved to the end instead of added again, so the list holds
        // no duplicates; if it is already last, nothing changes.
        val index = activityList.indexOf(activity)
        if (index >= 0) {
            if (index != activityList.size - 1) {
                activityList.remove(activity)
                activityList.add(activity)
            }
        } else {
            activityList.add(activity)
        }
    }

    fun getTopActivity(): Activity? {
        if (activityList.isNotEmpty()) {
            for (i in activityList.size - 1 downTo 0) {
                val activity = activityList[i]
                // isDestroyed exists only from API 17, so on older devices a listed activity
                // counts as not destroyed.
                val isDestroyed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
                    activity.isDestroyed
                else false
                // Skipped entries stay in the list; e.g. with [A, B] where B is finishing, A is
                // returned.
                if (activity.isFinishing or isDestroyed) {
                    continue
                } else {
                    return activity
                }
            }
        } else {
            return null
        }

        return null
    }

    fun removeActivity(activity: Activity?) {
        if (activity == null) {
            return
        }
        activityList.remove(activity)
    }


}
