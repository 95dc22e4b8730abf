/*
 * Builds the picture selector's look from app resources: window animations, a title bar, the main
 * selection style and a bottom bar, each filled in and then set on the style. Colors, strings and
 * pixel sizes are resolved from the context when the constructor runs, so the style keeps the
 * values that context gives at that moment.
 */
package app.style

import android.content.Context
import androidx.core.content.ContextCompat
import com.dorlalio.group.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.PictureWindowAnimationStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.luck.picture.lib.utils.DensityUtil

class PictureStyle(context: Context) : PictureSelectorStyle() {
    init {
        // 动画
        windowAnimationStyle = PictureWindowAnimationStyle(
            R.anim.ps_anim_enter,
            R.anim.ps_anim_exit
        )

        // Title
        val titleBarStyle = TitleBarStyle()
        // The title bar hides its cancel button and keeps the album title at the left, on its own
        // background with a grey arrow to its right; previews use a separate back icon.
        titleBarStyle.setHideCancelButton(true)
        titleBarStyle.setAlbumTitleRelativeLeft(true)
        titleBarStyle.setTitleAlbumBackgroundResource(R.drawable.ps_album_bg)
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
        titleBarStyle.setPreviewTitleLeftBackResource(R.drawable.ps_ic_normal_back)
        setTitleBarStyle(titleBarStyle)

        // 选择
        val selectMainStyle = SelectMainStyle()
        // Grid items show their selection order as numbers, while the preview screen turns
        // numbering off and displays a gallery of the selected items.
        selectMainStyle.setSelectNumberStyle(true) // 设置数字显示
        selectMainStyle.setPreviewSelectNumberStyle(false)
        selectMainStyle.setPreviewDisplaySelectGallery(true)
        selectMainStyle.setSelectBackground(R.drawable.ps_default_num_selector)
        selectMainStyle.setPreviewSelectBackground(R.drawable.ps_preview_checkbox_selector)
        selectMainStyle.setSelectNormalBackgroundResources(R.drawable.ps_select_complete_normal_bg)
        selectMainStyle.setSelectNormalTextColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_53575e
            )
        )
        selectMainStyle.setSelectNormalText(context.getString(R.string.done))
        selectMainStyle.setAdapterPreviewGalleryBackgroundResource(R.drawable.ps_preview_gallery_bg)
        // Sizes given in dp are converted to pixels for the screen density: 52 dp at density 3.0
        // becomes 156 px, and the 6 dp margin below becomes 18 px.
        selectMainStyle.setAdapterPreviewGalleryItemSize(
            DensityUtil.dip2px(
                context,
                52f
            )
        )
        selectMainStyle.setPreviewSelectText(context.getString(R.string.select))
        // This text size is passed as a plain number, not through dip2px.
        selectMainStyle.setPreviewSelectTextSize(14)
        selectMainStyle.setPreviewSelectTextColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_white
            )
        )
        selectMainStyle.setPreviewSelectMarginRight(
            DensityUtil.dip2px(
                context,
                6f
            )
        )
        selectMainStyle.setSelectBackgroundResources(R.drawable.ps_select_complete_bg)
        selectMainStyle.setSelectText(context.getString(R.string.done_num))
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(context, R.color.ps_color_white))
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(context, R.color.ps_color_black))
        selectMainStyle.setCompleteSelectRelativeTop(true)
        selectMainStyle.setPreviewSelectRelativeBottom(true)
        selectMainStyle.setAdapterItemIncludeEdge(false)
        setSelectMainStyle(selectMainStyle)

        // 底部
        val bottomNavBarStyle = BottomNavBarStyle()
        // The bottom bar sets separate normal and select texts for its preview button: preview in
        // grey at size 16 and preview_num in white, over a half-grey background, with count tips
        // turned off.
        bottomNavBarStyle.setBottomPreviewNarBarBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_half_grey
            )
        )
        bottomNavBarStyle.setBottomPreviewNormalText(context.getString(R.string.preview))
        bottomNavBarStyle.setBottomPreviewNormalTextColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_9b
            )
        )
        bottomNavBarStyle.setBottomPreviewNormalTextSize(16)
        bottomNavBarStyle.setCompleteCountTips(false)
        bottomNavBarStyle.setBottomPreviewSelectText(context.getString(R.string.preview_num))
        bottomNavBarStyle.setBottomPreviewSelectTextColor(
            ContextCompat.getColor(
                context,
                R.color.ps_color_white
            )
        )
        setBottomBarStyle(bottomNavBarStyle)
    }
}
