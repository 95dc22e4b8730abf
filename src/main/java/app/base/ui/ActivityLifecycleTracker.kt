/*
 * As Application.ActivityLifecycleCallbacks, it mirrors each activity's creation and destruction
 * into ActivityStack. An activity stays listed from onCreate until onDestroy, and the other
 * callbacks do nothing.
 */
package app.base.ui

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        ActivityStack.pushActivity(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Removing here keeps destroyed activities from being held by the stack.
        ActivityStack.removeActivity(activity)
    }
}
