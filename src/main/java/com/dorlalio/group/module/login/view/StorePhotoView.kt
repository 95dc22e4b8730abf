/*
 * Shows a store application's head picture, logo and environment pictures in a white panel and
 * reports taps on them. Both constructors inflate the layout, bind it and build a three-column
 * grid whose adapter is kept in imageAdapter. setData then fills the two single pictures and the
 * grid from a StoreApply. Taps go through two optional listener fields: grid taps forward the
 * adapter, view and position, and taps on the logo or head picture are wrapped in a new ImageBean.
 */
package com.dorlalio.group.module.login.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.GridSpacingItemDecoration
import app.ui.binding.ImagePanelBinding
import app.ui.ext.dpToPx
import app.ui.ext.imageUrlWithSpec
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.ImageBean
import com.dorlalio.group.bean.login.StoreApply

class StorePhotoView : LinearLayout {

    var bind: ImagePanelBinding

    var imageAdapter: ImageAdapter? = null

    private var singleImageClickListener: ((ImageBean) -> Unit)? = null
    private var imageClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    constructor(context: Context?) : super(context) {
        inflate(context, R.layout.view_store_photo, this)
        bind = ImagePanelBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
        setupRecyclerView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_store_photo, this)
        bind = ImagePanelBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
        setupRecyclerView()
    }

    /**
     * Runs from both constructors after bind is set. The item click handler forwards to
     * imageClickListener, which it reads only when a tap happens, so the listener can be set
     * before or after setData, and grid taps do nothing until it is set.
     */
    fun setupRecyclerView() {

        imageAdapter = ImageAdapter()

        bind.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                SpaceItemDecoration(
                    dpToPx(10f)
                )
            )
            adapter = imageAdapter
        }

        imageAdapter?.setOnItemClickListener { adapter, view, position ->
            imageClickListener?.invoke(adapter, view, position)
        }

    }

    /**
     * Each call replaces the grid contents and registers both click handlers again, capturing this
     * storeApply, so a tap reports the most recently set logo or head URL. A null URL is passed on
     * as an empty string.
     */
    fun setData(storeApply: StoreApply) {

        bind.ivPicture.loadImage(storeApply.storeHead.imageUrlWithSpec("!200x200.jpg"))

        imageAdapter?.setList(storeApply.environmentImages)

        bind.ivLOGO.loadImage(storeApply.storeLogo.imageUrlWithSpec("!200x200.jpg"))

        bind.ivLOGO.setOnClickListener {
            notifySingleImageClick(storeApply.storeLogo ?: "")
        }
        bind.ivPicture.setOnClickListener {
            notifySingleImageClick(storeApply.storeHead ?: "")
        }
    }

    /**
     * Builds a fresh ImageBean holding only the URL for each tap; with no listener set the bean is
     * built and dropped.
     */
    private fun notifySingleImageClick(url: String) {
        ImageBean().apply {
            imageUrl = url
            singleImageClickListener?.invoke(this)
        }
    }

    fun setImageClickListener(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        imageClickListener = listener
    }

    fun setSingleImageClickListener(l: (ImageBean) -> Unit) {
        singleImageClickListener = l
    }

    inner class ImageAdapter :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recycler_image) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<ImageView>(R.id.ivPicture).loadImage(item.imageUrlWithSpec("!200x200.jpg"))
            holder.getView<View>(R.id.ivDelete).setVisible(false)
        }
    }

    /**
     * Applies the parent's three-column spacing, then overwrites the top offset with dpToPx(10f)
     * for every cell, first row included, replacing whatever top value the parent computed.
     */
    class SpaceItemDecoration(space: Int) : GridSpacingItemDecoration(3, space, false) {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = dpToPx(10f)
        }
    }
}
