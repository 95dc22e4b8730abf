package app.base.ui

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import d.f.a.a.a.a_2

/**
 * Thin adapter base that fixes the view holder type to BaseViewHolder, so subclasses only supply
 * the item type.
 */
abstract class SimpleQuickAdapter<T> : a_2<T, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<T>?) : super(layoutResId, data)

}
