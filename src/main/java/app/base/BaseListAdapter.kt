package app.base

import app.base.ui.SimpleQuickAdapter

/** A list of one row layout whose items are replaced all at once. */
abstract class BaseListAdapter<T>(layoutResId: Int) : SimpleQuickAdapter<T>(layoutResId, null) {
    fun clear() = setList(null)

    /**
     * Replaces rather than appends; null is passed to setList as clear() passes it.
     */
    fun setData(items: Collection<T>?) = setList(items)
}
