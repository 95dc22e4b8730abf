/*
 * A drop-down list of filter conditions, shown under an anchor view. select marks the current
 * condition and fills the adapter, and show opens the window. Tapping an item closes the window
 * and hands the tapped ConditionBean to the select listener. Tapping the dismiss area closes it
 * and calls the dismiss listener instead, so the item path never reaches the dismiss listener.
 */
package com.dorlalio.group.module.evaluate.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.SimpleQuickAdapter
import app.ui.binding.PopEvaluateFilterBinding
import app.ui.ext.setBold
import app.ui.ext.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.evalute.ConditionBean

class EvaluatePopupWindow @JvmOverloads constructor(context: Context) {
    //params init
    private val conditionAdapter by lazy { ConditionAdapter() }
    private val popupWindow: PopupWindow = PopupWindow(context)
    private val binding: PopEvaluateFilterBinding
    /**
     * This listener is not registered with the PopupWindow itself, so it fires only from
     * onCloseClick.
     */
    private var dismissListener: (() -> Unit)? = null

    //选择的数据,返回调用
    private var selectListener: ((ConditionBean) -> Unit)? = null
    private var selectedCondition: ConditionBean? = null

    init {
        popupWindow.setBackgroundDrawable(context.resources.getDrawable(android.R.color.transparent))
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // binding must be assigned before setupList runs, because setupList reads
        // binding.recycler.
        binding = PopEvaluateFilterBinding.inflate(LayoutInflater.from(context))
        popupWindow.contentView = binding.root
        //recycler
        setupList()
        //binding onclick
        binding.dismissLayout.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(sender: View) {
        popupWindow.dismiss()
        dismissListener?.invoke()
    }

    //condition
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        popupWindow.dismiss()
        // The safe cast leaves selectedCondition null if the row is not a ConditionBean, and then
        // no listener is called.
        selectedCondition = adapter.data.get(position) as? ConditionBean
        selectedCondition?.let { selectListener?.invoke(it) }
    }

    private fun setupList() {
        binding.recycler.run {
            layoutManager = LinearLayoutManager(context)
            adapter = conditionAdapter
            //事件
            conditionAdapter.setOnItemClickListener(::onItemClick)
        }
    }

    fun setOnSelectListener(listener: (ConditionBean) -> Unit) {
        selectListener = listener
    }

    fun select(list: List<ConditionBean>, status: Int?) {
        // Items whose value equals status get select set and every other item is cleared. For
        // example, status 2 marks only the items with value 2.
        list.forEach { it.select = it.value == status }
        conditionAdapter.setList(list)
    }

    fun setOnDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun show(view: View) {
        // A call to show while the window is already open is ignored.
        if (!popupWindow.isShowing) {
            popupWindow.showAsDropDown(view)
        }
    }

    inner class ConditionAdapter :
        SimpleQuickAdapter<ConditionBean>(
            R.layout.item_recycler_condition,
            data = null,
        ) {
        override fun convert(holder: BaseViewHolder, item: ConditionBean) {
            holder.setText(R.id.tvTitle, item.title)
            holder.getView<View>(R.id.ivSelect).setVisible(item.select)
            holder.getView<TextView>(R.id.tvTitle).run {
                // Both branches set colour and weight, because recycled rows otherwise keep the
                // style of the item they last showed.
                if (item.select) {
                    setTextColor(ContextCompat.getColor(this@ConditionAdapter.context, R.color.blue_176cee))
                    setBold(true)
                } else {
                    setBold(false)
                    setTextColor(ContextCompat.getColor(this@ConditionAdapter.context, R.color.black_343434))
                }
            }

        }

    }
}
