/*
 * Holds one image, either as a local Uri or as a URL string, both nullable.
 */
package com.dorlalio.library.image.album.bean

import android.net.Uri

class BaseImageItem {
    /**
     * 图片绝对地址
     */
    var imagePath: Uri? = null

    /**
     * 图片Url
     */
    var imageUrl: String? = null
}
