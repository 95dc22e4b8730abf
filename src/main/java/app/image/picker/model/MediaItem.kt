/*
 * Picked image as parseResult returns it: path, Uri, MIME type, duration.
 */
package app.image.picker.model

import android.net.Uri

class MediaItem {

    var uri: Uri? = null

    var path: String? = null

    var mimeType: String = "image/jpeg"

    var duration: Long? = 0L
}
