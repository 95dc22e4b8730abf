/*
 * Feeds image URLs to the banner library's image adapter; a null list becomes an empty banner.
 */
package app.group.purchase.banner

import app.ui.ext.loadImage
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The detail carousel's pages: one image URL each. */
class ImageBannerAdapter(images: List<String>?) : BannerImageAdapter<String>(images ?: emptyList()) {

    override fun onBindView(holder: BannerImageHolder, data: String?, position: Int, size: Int) {
        // Each page's ImageView loads its URL, which may be null.
        holder.imageView.loadImage(data)
    }
}
