package app.base.ui

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Base for lists with several item layouts; T must implement MultiItemEntity, which supplies each item's type.
 */
abstract class MultiItemQuickAdapter<T : MultiItemEntity>(data: MutableList<T>?) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(data) {
}
