/*
 * Lets the user collect up to MAX_COUNT pictures in a three-column grid whose trailing cell, while
 * there is room, is an add placeholder. The items list is the one model: it is handed to
 * MultiImageAdapter at construction, filled by setImageList, shrunk by removeImage and read back
 * through imageList and requestImageList. The single addItem instance marks the placeholder, and
 * the code checks for it and removes it by that one object. Child taps on the picture, delete and
 * add views go unchanged to the listener set by setImageClickListener, which decides what each tap
 * does.
 */
package com.dorlalio.group.module.login.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ui.MultiItemQuickAdapter
import app.base.ui.GridSpacingItemDecoration
import app.ui.binding.RecyclerFormBinding
import app.ui.ext.dpToPx
import app.ui.ext.imageUrlWithSpec
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.ImageBean
import com.dorlalio.group.bean.login.MultiItemImage
import com.makeramen.roundedimageview.RoundedImageView

class StoreSetItemMultiView : ConstraintLayout {

    var bind: RecyclerFormBinding

    private var items: MutableList<MultiItemImage> = mutableListOf()

    private val addItem = MultiItemImage(MultiItemImage.add)

    private var imageAdapter: MultiImageAdapter? = null

    private var imageClickListener: ((BaseQuickAdapter<*, *>, View, Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_store_set_item_multi, this)
        bind = RecyclerFormBinding.bind(rootView)
        setupRecyclerView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_store_set_item_multi, this)
        bind = RecyclerFormBinding.bind(rootView)
        setupRecyclerView()
        // Only this constructor reads the title, hints and required flag; the one-argument
        // constructor leaves those views as the layout defines them.
        bindAttributes(context, attrs)
    }


    fun bindAttributes(context: Context?, attrs: AttributeSet?) {

        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.StoreSetItemView)

        // The attributes come from the StoreSetItemView styleable, which this view shares with
        // StoreSetItemView.
        val title = typedArray?.getString(R.styleable.StoreSetItemView_storeItemTitle)
        bind.tvTitle?.text = title

        val hint = typedArray?.getString(R.styleable.StoreSetItemView_storeItemHint)
        bind.tvHint?.text = hint

        val bottomHint = typedArray?.getString(R.styleable.StoreSetItemView_storeItemBottomHint)
        bind.tvBottomHint?.setVisible(bottomHint.isNullOrEmpty().not())
        bind.tvBottomHint?.text = bottomHint

        // When the attribute is absent the required marker is shown, since both the default and
        // the null fallback are true.
        val isMust = typedArray?.getBoolean(R.styleable.StoreSetItemView_storeItemMust, true)
        bind.tvMust.setVisible(isMust ?: true)
        typedArray?.recycle()
    }

    /**
     * resetItems runs first so the adapter starts with exactly one cell, the add placeholder.
     */
    fun setupRecyclerView() {

        resetItems()

        imageAdapter = MultiImageAdapter(items)

        bind.recyclerView?.apply {
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                SpaceItemDecoration(
                    dpToPx(10f)
                )
            )
            adapter = imageAdapter
        }

        // Only these three child ids produce child clicks; the listener can tell picture, delete
        // and add apart by the tapped view's id.
        imageAdapter?.addChildClickViewIds(R.id.ivPicture, R.id.ivDelete, R.id.addLayout)

        imageAdapter?.setOnItemChildClickListener { adapter, view, position ->
            imageClickListener?.invoke(adapter, view, position)
        }

    }

    /**
     * Example: with six pictures and no add cell, removing one leaves five entries, below
     * MAX_COUNT, so addItem is appended and the grid redrawn. With fewer pictures the add cell is
     * already present and only a redraw happens. The size check reads items, the list the adapter
     * was built with.
     */
    fun removeImage(position: Int) {

        imageAdapter?.removeAt(position)

        if (items.size < MAX_COUNT) {
            if (items.contains(addItem).not()) {
                items.add(addItem)
            }
            imageAdapter?.notifyDataSetChanged()
        }
    }

    fun resetItems() {
        items.clear()
        items.add(addItem)
    }

    fun setListVisible(visible: Boolean) {
        bind?.recyclerView?.setVisible(visible)
    }

    /**
     * Skips entries with a null item, so the add placeholder, which is never given one in this
     * code, is not counted and the size is the number of pictures.
     */
    val imageList: List<ImageBean>
        get() = items.flatMap {
            val image: ImageBean? = it.item
            when (image) {
                null -> listOf()
                else -> listOf(image)
            }
        }

    /**
     * Gives one string per picture in grid order; a picture with no remote URL contributes an
     * empty string instead of being dropped, so positions line up with imageList.
     */
    val requestImageList: ArrayList<String>
        get() {
            val strings = items.flatMap {
                val image = it.item
                when (image) {
                    null -> listOf()
                    else -> listOf(image.imageUrl.orEmpty())
                }
            }
            return ArrayList(strings)
        }

    fun setImageClickListener(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
        imageClickListener = listener
    }

    /**
     * New pictures are appended to the entries already in items.
     */
    fun setImageList(list: List<ImageBean>) {

        setListVisible(true)

        list.forEach {
            val item = MultiItemImage(MultiItemImage.item)
            item.item = it
            items.add(item)
        }

        // The add cell stays while fewer than MAX_COUNT pictures show.
        if (imageList.size < MAX_COUNT) {
            if (items.contains(addItem).not()) {
                items.add(addItem)
            }
        } else {
            // Example: five pictures plus the add cell make six cells; adding a sixth picture
            // brings imageList to MAX_COUNT, so the add cell is removed and six picture cells
            // remain.
            items.remove(addItem)
        }

        // images (type 1) before the add placeholder (type 2)
        items.sortBy { it.itemType }

        imageAdapter?.setList(items)
    }

    inner class MultiImageAdapter(items: MutableList<MultiItemImage>?) :
        MultiItemQuickAdapter<MultiItemImage>(items) {

        init {
            addItemType(MultiItemImage.add, R.layout.item_recycler_image_add)
            addItemType(MultiItemImage.item, R.layout.item_recycler_image)
        }

        /**
         * Only picture cells are filled: a remote URL loads the "!200x200.jpg" spec of the image,
         * otherwise the local URI is set directly. The add cell needs nothing beyond its layout.
         */
        override fun convert(holder: BaseViewHolder, item: MultiItemImage) {
            when (item.itemType) {
                MultiItemImage.item -> {
                    val image = item.item
                    if (image != null) {
                        if (image.imageUrl != null) {
                            holder.getView<ImageView>(R.id.ivPicture).loadImage(image.imageUrl.imageUrlWithSpec("!200x200.jpg"))
                        } else {
                            holder.getView<RoundedImageView>(R.id.ivPicture)
                                .setImageURI(image.imageUri)
                        }
                    }
                }
            }
        }
    }

    /**
     * Same rule as the grid in StorePhotoView: three-column spacing from the parent, then a fixed
     * dpToPx(10f) top offset for every cell, first row included.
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

    companion object {

        /**
         * Picture count at which setImageList drops the add placeholder; removeImage brings it
         * back once items falls below this size.
         */
        const val MAX_COUNT = 6

    }
}
