package app.views.children

import android.view.View
import android.view.ViewGroup

val ViewGroup.children: Sequence<View>
    get() = object : Sequence<View> {
        override fun iterator(): Iterator<View> = childIterator
    }
val ViewGroup.childIterator: MutableIterator<View>
    get() = ChildIterator(viewGroup = this)

private class ChildIterator(private val viewGroup: ViewGroup) : MutableIterator<View> {
    private var index = 0

    // Throws instead of returning null when the index runs past the children, which happens after
    // views are removed without going through this iterator.
    override fun next() = viewGroup.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    override fun hasNext() = index < viewGroup.childCount

    // Steps back so the child that moves into the removed slot is returned by the next call to
    // next().
    override fun remove() = viewGroup.removeViewAt(--index)
}
