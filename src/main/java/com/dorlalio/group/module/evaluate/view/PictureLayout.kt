/*
 * Lays pictures out in a three-column grid, each cell a view that one loader creates and fills;
 * the loader is set once in the companion and shared by every instance. setPictureList clears the
 * grid, then handles each string in turn. It parses the string to a Uri, has the loader make a
 * view, wires that view's tap to report its index and Uri, adds it as a square cell, and asks the
 * loader to load the picture into it. If no loader has been set, the grid is left empty.
 */
package com.dorlalio.group.module.evaluate.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.GridLayout

/**
 * A grid of pictures, three a row, drawn by the shared [PictureLoader]; a tap reports the picture.
 */
class PictureLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    interface PictureLoader<T : View> {
        fun createView(context: Context): T
        fun loadPicture(context: Context?, uri: Uri?, imageView: T?)
    }

    open class OnPictureListener {
        open fun onPictureClick(index: Int, uri: Uri?) {}
    }

    private var pictureListener: OnPictureListener? = null

    init {
        columnCount = 3
    }

    fun setOnPictureListener(listener: OnPictureListener?) {
        pictureListener = listener
    }

    fun setPictureList(pictures: List<String>?) {
        removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val loader = imageLoader as PictureLoader<View>? ?: return
        // Cells are a quarter of the screen width, so on a 1080 px wide screen each cell is 270 px
        // square, plus 4 px margins.
        val size = resources.displayMetrics.widthPixels / 4
        pictures?.forEachIndexed { index, picture ->
            val uri = Uri.parse(picture)
            val view = loader.createView(context)
            // Each click lambda captures its own index and Uri, and it reads the listener when
            // tapped, so a listener set later still receives the tap.
            view.setOnClickListener { pictureListener?.onPictureClick(index, uri) }
            addView(view, LayoutParams().apply { width = size; height = size; setMargins(4, 4, 4, 4) })
            loader.loadPicture(context, uri, view)
        }
    }

    companion object {
        private var imageLoader: PictureLoader<*>? = null

        @JvmStatic
        fun getImageLoader(): PictureLoader<*>? = imageLoader

        @JvmStatic
        fun setImageLoader(loader: PictureLoader<*>?) {
            imageLoader = loader
        }
    }
}

typealias PictureClickListener = PictureLayout.OnPictureListener
