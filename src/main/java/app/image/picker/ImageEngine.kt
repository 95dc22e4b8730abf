/*
 * Loads the picture picker's images with Glide, and skips any load when ImageLoadChecker says the
 * context cannot take one. The picker shares one lazily built instance, returned by get().
 */
package app.image.picker

import android.content.Context
import android.widget.ImageView
import app.crop.ImageLoadChecker
import com.bumptech.glide.Glide

/**
 * Loads the picture picker's images with Glide.
 */
class ImageEngine private constructor() : com.luck.picture.lib.engine.ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ImageLoadChecker.canLoadImage(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        if (!ImageLoadChecker.canLoadImage(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ImageLoadChecker.canLoadImage(context)) return
        // Album covers load as a bitmap sized to 180 by 180 pixels and centre-cropped.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ImageLoadChecker.canLoadImage(context)) return
        // Grid thumbnails are 200 by 200 and centre-cropped; the plain load above is not resized.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    /**
     * Pausing and resuming go straight to Glide without the checker, stopping or restarting this
     * context's requests.
     */
    override fun pauseRequests(context: Context) {
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }

    companion object {
        private val instance by lazy { ImageEngine() }

        fun get(): ImageEngine = instance
    }
}
