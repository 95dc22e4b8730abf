package app.crop

import android.app.Activity
import android.content.Context

/** Glide may not load into a screen that is closing or gone. */
object ImageLoadChecker {
    fun canLoadImage(context: Context?): Boolean {
        // A context that is not an Activity may load; only null may not.
        val activity = context as? Activity ?: return context != null
        return !activity.isFinishing && !activity.isDestroyed
    }
}
