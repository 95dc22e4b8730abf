/*
 * Glide-backed image loading engine for uCrop; both overloads first ask ImageLoadChecker whether
 * loading is allowed for the context, and return without loading if not.
 */
package app.crop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCropImageEngine

class CropImageLoader : UCropImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ImageLoadChecker.canLoadImage(context)) {
            return
        }
        // Thumbnails are decoded at a fixed 180 by 180 pixels rather than at the view's size.
        Glide.with(context).load(url).override(180, 180).into(imageView)
    }

    override fun loadImage(
        context: Context,
        url: Uri,
        maxWidth: Int,
        maxHeight: Int,
        call: UCropImageEngine.OnCallbackListener<Bitmap>?
    ) {
        if (!ImageLoadChecker.canLoadImage(context)) {
            return
        }
        // The decoded bitmap, bounded by maxWidth and maxHeight, reaches call through
        // CropBitmapTarget, which passes null on failure.
        Glide
            .with(context)
            .asBitmap()
            .override(maxWidth, maxHeight)
            .load(url)
            .into(CropBitmapTarget(call))
    }
}
