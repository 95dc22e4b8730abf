/*
 * Groups app-wide helpers for image preview, route dispatch, fixed page URLs and map navigation
 * constants. Each preview overload turns its input into MediaItem entries. Their paths pass
 * through imageUrlWithSpec with "!840.jpg". PictureHelper then opens at the given position. A
 * route string needs an Activity from the context. HTTP URLs then open in WebViewActivity, and
 * anything else goes to DeepLinkHandler as a parsed Uri.
 */
package com.dorlalio.group.bean.common

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.image.picker.PictureHelper
import app.image.picker.model.MediaItem
import app.ui.ext.DeepLinkHandler
import app.ui.ext.LanguageUtils
import app.ui.ext.findActivity
import app.ui.ext.imageUrlWithSpec
import app.util.UrlUtils
import com.dorlalio.group.module.webview.WebViewActivity

/**
 * @describe：业务逻辑
 */
object BusinessHelper {

    /**
     * Wraps the single image in a one-item list and delegates to the List overload at position 0.
     */
    fun openPreviewPicture(activity: Activity, imageItem: ImageBean) {
        val images = ArrayList<ImageBean>()
        imageItem.imageUrl.imageUrlWithSpec("!840.jpg")
        images.add(imageItem)
        openPreviewPicture(activity, images, 0)
    }

    fun openPreviewPicture(activity: Activity, uriList: ArrayList<Uri>, position: Int = 0) {
        val mediaItems = arrayListOf<MediaItem>()
        for (uri in uriList) {
            val item = MediaItem()
            item.path = uri.toString().imageUrlWithSpec("!840.jpg")
            mediaItems.add(item)
        }
        PictureHelper.previewImages(activity, mediaItems, position)
    }

    fun openPreviewPicture(activity: Activity, imageList: List<ImageBean>, position: Int = 0) {
        // An empty list returns before PictureHelper is called, so position is never used against
        // zero items.
        if (imageList.isEmpty()) {
            return
        }
        val mediaItems = arrayListOf<MediaItem>()
        for (bean in imageList) {
            val item = MediaItem()
            item.path = bean.imageUrl.imageUrlWithSpec("!840.jpg")
            mediaItems.add(item)
        }
        PictureHelper.previewImages(activity, mediaItems, position)
    }

    /**
     * Passes a null context to the two-argument version.
     */
    fun dealRouteData(routeData: String?) {
        dealRouteData(null, routeData)
    }

    /**
     * 处理路由跳转
     */
    fun dealRouteData(context: Context?, routeData: String?) {
        if (routeData == null) {
            return
        }
        // Without an Activity the route is dropped silently, since both branches below need one to
        // start screens.
        val activity = context.findActivity() ?: return
        if (UrlUtils.isHttpUrl(routeData)) {
            WebViewActivity.start(activity, routeData)
            return
        }
        val route = Uri.parse(routeData)
        if (DeepLinkHandler.handleDeepLink(activity, route)) return
    }

    val privacy: String
        get() = "https://takeaway.app.example/page/NewCoupon.html"

    val about: String
        get() = "https://takeaway.app.example/page/Newabout.html"

    val registerUrl: String
        get() = "https://takeaway.app.example/page/Newgrouponbizpl.html"

    val destroyAccountAgreementUrl: String
        get() {
            // Maps the current language code to the lang parameter, e.g. "en" gives lang=en_us;
            // every code besides "ca" and "en" gets zh_cn.
            val language = when (LanguageUtils.getCurrentLanguage()) {
                "ca" -> "km_kh"
                "en" -> "en_us"
                else -> "zh_cn"
            }
            return "https://takeaway.app.example/member/protocol?type=NewgroupAccountCancellationAgreement&lang=" + language
        }

    /** 谷歌地图  */
    const val GOOGLE = "com.google.android.apps.maps"

    /*google 导航*/
    const val SCHEMA_GOOGLE = "google.navigation:q=%s,%s"

    /*waze 导航*/
    const val SCHEMA_WAZE = "https://waze.com/ul?ll=%s,%s&navigate=yes"
}
