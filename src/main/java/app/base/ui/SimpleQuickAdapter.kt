/*
 * Base single-layout adapter: subclasses pass one item layout resource and an optional starting
 * list to BaseQuickAdapter.
 */
package app.base.ui

import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.BaseQuickAdapter

abstract class SimpleQuickAdapter<T> : BaseQuickAdapter<T, BaseViewHolder> {
    constructor(layoutResId: Int, data: MutableList<T>?) : super(layoutResId, data)

}
