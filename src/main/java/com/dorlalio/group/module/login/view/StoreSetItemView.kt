/*
 * A single-picture form row that switches between an add prompt and a picture preview. bind stores
 * an ImageBean and shows it, clearImage goes back to the add prompt, and getShowImageBean returns
 * the stored bean. The bean read back therefore matches the last bind, or is null before any bind
 * and after clearImage. Title, hints and the required marker come from XML attributes, which only
 * the attribute-taking constructor reads.
 */
package com.dorlalio.group.module.login.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewStoreSetItemBinding
import app.ui.ext.imageUrlWithSpec
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.ImageBean

class StoreSetItemView : ConstraintLayout {

    var bind: ViewStoreSetItemBinding

    var imageBean: ImageBean? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_store_set_item, this)
        bind = ViewStoreSetItemBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_store_set_item, this)
        bind = ViewStoreSetItemBinding.bind(rootView)
        bindAttributes(context, attrs)
    }

    /**
     * The layout switches to the preview before any loading. A remote URL is used in preference to
     * a local URI; if both are null the preview shows whatever picture the view already held.
     */
    fun bind(bean: ImageBean) {

        setImageShown(true)

        imageBean = bean

        LogUtils.i("图片地址信息${imageBean?.imageUri},后台地址${imageBean?.imageUrl}")

        if (bean.imageUrl != null) {
            bean.imageUrl?.let {
                bind.ivPicture.loadImage(it.imageUrlWithSpec("!200x200.jpg"))
            }
        } else {
            bean.imageUri?.let {
                bind.ivPicture.setImageURI(it)
            }
        }

    }

    /**
     * Only visibility and the stored bean change; the picture view keeps its last image, hidden
     * behind the add layout.
     */
    fun clearImage() {
        setImageShown(false)
        imageBean = null
    }

    fun bindAttributes(context: Context?, attrs: AttributeSet?) {

        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.StoreSetItemView)

        val title = typedArray?.getString(R.styleable.StoreSetItemView_storeItemTitle)
        bind.tvTitle?.text = title

        val hint = typedArray?.getString(R.styleable.StoreSetItemView_storeItemHint)
        bind.tvHint?.text = hint

        val bottomHint = typedArray?.getString(R.styleable.StoreSetItemView_storeItemBottomHint)
        bind.tvBottomHint?.setVisible(bottomHint.isNullOrEmpty().not())
        bind.tvBottomHint?.text = bottomHint

        // A missing attribute leaves the required marker visible, as both the default and the null
        // fallback are true.
        val isMust = typedArray?.getBoolean(R.styleable.StoreSetItemView_storeItemMust, true)
        bind.tvMust.setVisible(isMust ?: true)
        typedArray?.recycle()
    }

    // shows the picture layout and hides the add layout, or the other way round
    fun setImageShown(shown: Boolean) {
        bind.showLayout?.setVisible(shown)
        bind.addLayout?.setVisible(shown.not())
    }

    fun getShowImageBean(): ImageBean? {
        return imageBean
    }

}
