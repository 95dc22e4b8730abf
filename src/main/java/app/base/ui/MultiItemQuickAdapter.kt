package app.base.ui

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import app.adapter.multitype.a_2

/**
 * Base for lists with several item layouts; T must implement a_2, which supplies each item's type.
 */
abstract class MultiItemQuickAdapter<T : a_2>(data: MutableList<T>?) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(data) {
}
