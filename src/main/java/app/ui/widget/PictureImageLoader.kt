/*
 * Lets PictureLayout create rounded, center-cropped image views with an 8 dp corner radius and
 * load each picture into one by its URI string.
 */
package app.ui.widget

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import app.ui.ext.dpToPx
import app.ui.ext.imageUrlWithSpec
import app.ui.ext.loadImage
import com.dorlalio.group.module.evaluate.view.PictureLayout
import com.makeramen.roundedimageview.RoundedImageView

class PictureImageLoader : PictureLayout.PictureLoader<ImageView> {

    override fun createView(context: Context): ImageView {
        return RoundedImageView(context).apply {
            cornerRadius = 8f.dpToPx().toFloat()
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    override fun loadPicture(context: Context?, uri: Uri?, imageView: ImageView?) {
        val uriStr = uri.toString()
        // A URI without "!" gets the "!144x144.jpg" spec, unless it is a GIF or not an http URL;
        // one with "!" is kept.
        val constraintUriStr =
            if (uriStr.indexOf("!") < 0) uriStr.imageUrlWithSpec("!144x144.jpg") else uriStr
        imageView?.loadImage(constraintUriStr ?: "")
    }
}
