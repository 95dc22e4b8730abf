package app.ui.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Links into screens outside the web view. */
object DeepLinkHandler {

    /** Opens the link with the app that handles it; false when none does. */
    fun handleDeepLink(activity: Activity, uri: Uri): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Checking first avoids an ActivityNotFoundException when no app accepts the link.
        if (intent.resolveActivity(activity.packageManager) == null) return false
        activity.startActivity(intent)
        return true
    }

    /** A parameter of the link that opened the screen, or of its extras. */
    fun query(intent: Intent?, key: String): String? =
        intent?.data?.getQueryParameter(key) ?: intent?.getStringExtra(key)
}
