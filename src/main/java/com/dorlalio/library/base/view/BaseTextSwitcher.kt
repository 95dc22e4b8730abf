/*
 * A TextSwitcher base that steps through a list of items, with subclasses supplying the child view
 * and binding each item to it. setDataList replaces the items and moves the position back to -1.
 * Each setText call lets the superclass swap the two children, then advances the position by step
 * and binds the newly shown child to that position modulo the item count. createView and
 * updateView are the only hooks a subclass has to write.
 */
package com.dorlalio.library.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.ViewSwitcher
import com.dorlalio.group.R
import java.util.Timer

abstract class BaseTextSwitcher<T> : TextSwitcher, ViewSwitcher.ViewFactory {
    private val items = mutableListOf<T>()
    private var step = 1
    /**
     * -1 means no item has been shown yet. The value grows without bound and is wrapped only when
     * read: with 3 items, four setText calls take it from -1 to 3, which reads as 3 % 3 = 0.
     */
    private var position = -1
    var scrollWhenOnlyOneData = false

    private var timer: Timer? = null

    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(attrs)
    }

    private fun stopTimer() {
        timer?.run { cancel() }
        timer = null
    }

    private fun initAttributes(attrs: AttributeSet?) {
        attrs?.run {
            context.obtainStyledAttributes(this, R.styleable.LibTextSwitcher).run {

                recycle()
            }
        }

        // The switcher serves as its own factory, so makeView, and with it the subclass's
        // createView, runs from inside this base constructor.
        setFactory(this)
    }

    /**
     * Restores the step to 1 and cancels any running timer. It leaves position alone, which
     * setDataList resets itself.
     */
    private fun reset() {
        step = 1
        stopTimer()
    }

    fun getCurrentItem(): T? {
        val position = getCurrentPos()
        // Returns null until setText has shown something for the current data.
        if (position < 0) return null
        return items[position]
    }

    // The position keeps counting up and wraps around the data size.
    fun getCurrentPos(): Int {
        val size = items.size
        if (position < 0) return -1
        return position % size
    }

    fun getData() = items

    override fun makeView(): View {
        return createView(context).apply {
            // Each child fills the switcher in both directions.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Replacing the data starts again from -1, so the next setText shows item 0. A null or empty
     * list leaves items empty.
     */
    fun setDataList(list: List<T>?) {
        reset()
        items.clear()
        position = -1
        if (list?.isNullOrEmpty() == false) {
            items.addAll(list)

        }
    }

    override fun setText(text: CharSequence?) {
        super.setText(text)
        // super has switched views: the one now shown takes the next item.
        val view = getCurrentView()
        position += step
        // Wraps the ever-growing counter into a valid index for the current list.
        val position = (position % (items.size))
        updateView(position, view)
    }

    abstract fun createView(context: Context): View

    abstract fun updateView(pos: Int, view: View)

}
