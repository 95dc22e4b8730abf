/*
 * Loads images into ImageViews with Glide and picks the source from the path. Strings that contain
 * an http or https scheme are fetched as URLs. Other paths are first looked up in the MediaStore
 * images table and loaded by content Uri when found, or else passed to Glide unchanged.
 * Placeholder, error and fallback drawables and the timeout come from shared mutable defaults that
 * setConfig and its two shorter variants overwrite, and buildOptions merges those defaults with
 * the per-call ids on every request.
 */
package app.image

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.model.BaseModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

object ImageLoader {

    /**
     * Default placeholder that buildOptions uses when a call passes 0; the object is a singleton,
     * so changing this field affects every later request from any caller.
     */
    @JvmField
    @DrawableRes
    var placeholderId: Int = 0

    @JvmField
    @DrawableRes
    var errorId: Int = 0
    @JvmField
    @DrawableRes
    var fallbackId: Int = 0
    /**
     * Passed to Glide's RequestOptions.timeout in buildOptions, in milliseconds: 10 * 1000 is ten
     * seconds.
     */
    @JvmField
    var connectTimeout: Int = 10 * 1000
    /**
     * Stored by setConfig; setDefaults and setDefaultsWithTimeout always reset it to 30 000 ms.
     */
    @JvmField
    var readTimeout: Int = 30 * 1000

    fun display(
        imageView: ImageView?,
        pathUrl: String?,
        model: BaseModel? = null,
        @DrawableRes placeholderId: Int = 0,
        @DrawableRes errorId: Int = 0,
        @DrawableRes fallbackId: Int = 0,
        fallbackUrl: String? = null
    ) {
        // A null imageView gives a null context, so displayImage loads nothing for local paths,
        // and displayUrl returns early for network ones.
        val context = imageView?.context
        displayImage(context, imageView, pathUrl, model, placeholderId, errorId, fallbackId, fallbackUrl)
    }

    // -1 skips an option, 0 takes the configured default
    fun buildOptions(@DrawableRes placeholderId: Int, @DrawableRes errorId: Int, @DrawableRes fallbackId: Int): RequestOptions {
        // Example: arguments (0, -1, 5) set the shared placeholderId as the placeholder, set no
        // error drawable, and use drawable id 5 as the fallback.
        val options = RequestOptions()
        if (placeholderId != -1) {
            options.placeholder(if (placeholderId == 0) ImageLoader.placeholderId else placeholderId)
        }
        if (errorId != -1) {
            options.error(if (errorId == 0) ImageLoader.errorId else errorId)
        }
        if (fallbackId != -1) {
            options.fallback(if (fallbackId == 0) ImageLoader.fallbackId else fallbackId)
        }
        // ALL keeps both the fetched source data and the decoded, resized result in Glide's disk
        // cache.
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
        // Selects the frame at time 0 when the source is decoded as a video.
        options.frame(0)
        options.timeout(connectTimeout)
        return options
    }

    fun displayImage(
        context: Context?,
        imageView: ImageView?,
        pathUrl: String?,
        model: BaseModel?,
        placeholderId: Int,
        errorId: Int,
        fallbackId: Int,
        fallbackUrl: String?
    ) {
        // A remote URL skips the MediaStore lookup; a non-URL path with a null context loads
        // nothing at all.
        if (isNetworkUrl(pathUrl)) {
            displayUrl(imageView, pathUrl, model, placeholderId, errorId, fallbackId, fallbackUrl)
        } else if (context != null) {
            // Null when the path is not in the MediaStore images table or the query fails; the raw
            // path string then goes to Glide unchanged.
            val mediaStoreUri = resolveMediaStoreUri(context, pathUrl)
            if (mediaStoreUri != null) {
                displayUri(imageView, mediaStoreUri, model, placeholderId, errorId, fallbackId, fallbackUrl)
            } else {
                displayUrl(imageView, pathUrl, model, placeholderId, errorId, fallbackId, fallbackUrl)
            }
        }
    }

    fun displayUri(
        imageView: ImageView?,
        uri: Uri,
        model: BaseModel?,
        placeholderId: Int,
        errorId: Int,
        fallbackId: Int,
        fallbackUrl: String?
    ) {
        // Without a view there is nothing to load into, so no request is built.
        if (imageView == null) return
        val context = imageView.context
        // Both size arguments are Target.SIZE_ORIGINAL, and the same value is used for the fallback
        // request.
        val requestBuilder = Glide.with(context).load(uri)
            .apply(buildOptions(placeholderId, errorId, fallbackId))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).listener(UriRequestListener(model))
        // A null or empty fallbackUrl adds no error request; otherwise Glide starts the
        // fallbackUrl load only after this primary load fails, and the listener stays on the
        // primary request only.
        if (!fallbackUrl.isNullOrEmpty()) {
            requestBuilder.error(
                Glide.with(context).load(fallbackUrl)
                    .apply(buildOptions(placeholderId, errorId, fallbackId))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            )
        }
        requestBuilder.into(imageView)
    }

    fun displayUrl(
        imageView: ImageView?,
        pathUrl: String?,
        model: BaseModel?,
        placeholderId: Int,
        errorId: Int,
        fallbackId: Int,
        fallbackUrl: String?
    ) {
        if (imageView == null) return
        val context = imageView.context
        // Glide resolves pathUrl itself, which covers both remote URLs and local paths that the
        // MediaStore lookup did not match.
        val requestBuilder = Glide.with(context).load(pathUrl)
            .apply(buildOptions(placeholderId, errorId, fallbackId))
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).listener(UrlRequestListener(model))
        // Same fallback handling as displayUri: the error request repeats the options but has no
        // listener.
        if (!fallbackUrl.isNullOrEmpty()) {
            requestBuilder.error(
                Glide.with(context).load(fallbackUrl)
                    .apply(buildOptions(placeholderId, errorId, fallbackId))
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            )
        }
        requestBuilder.into(imageView)
    }

    /**
     * Example: setDefaults(a, b, c) ends in setConfig(a, b, c, 10000, 30000).
     */
    fun setDefaults(placeholderId: Int, errorId: Int, fallbackId: Int) {
        setDefaultsWithTimeout(placeholderId, errorId, fallbackId, 10 * 1000)
    }

    fun setDefaultsWithTimeout(placeholderId: Int, errorId: Int, fallbackId: Int, connectTimeout: Int) {
        setConfig(placeholderId, errorId, fallbackId, connectTimeout, 30 * 1000)
    }

    /**
     * Overwrites all five shared fields together, so passing 0 ids also clears any drawables
     * configured earlier.
     */
    fun setConfig(placeholderId: Int, errorId: Int, fallbackId: Int, connectTimeout: Int, readTimeout: Int) {
        ImageLoader.placeholderId = placeholderId
        ImageLoader.errorId = errorId
        ImageLoader.fallbackId = fallbackId
        ImageLoader.connectTimeout = connectTimeout
        ImageLoader.readTimeout = readTimeout
    }

    fun isNetworkUrl(pathUrl: String?): Boolean {
        return pathUrl != null && (pathUrl.contains("http:") || pathUrl.contains("https:"))
    }

    fun resolveMediaStoreUri(context: Context, pathUrl: String?): Uri? {
        var uri: Uri? = null
        // A null path skips the query and returns null.
        if (pathUrl != null) {
            var cursor: Cursor? = null
            // Any exception from the query is swallowed and leaves cursor null, so the method
            // returns null.
            try {
                cursor = context.contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Images.ImageColumns._ID),
                    MediaStore.Images.Media.DATA + "=? ",
                    arrayOf(pathUrl), null
                )
            } catch (ex: Exception) {
            }
            // Only the first matching row is used; the cursor is closed after it.
            if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID))
                uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id)
            }
            cursor?.close()
        }
        return uri
    }
}
