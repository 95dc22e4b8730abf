/*
 * Binds each evaluation to the row's EvaluateItemView, which draws it; paging and refresh come
 * from PagedListAdapter.
 */
package app.group.evaluate.adapter

import app.base.PagedListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.evalute.EvaluateBean
import com.dorlalio.group.module.evaluate.view.EvaluateItemView

/** The evaluation list: one EvaluateItemView a row. */
class EvaluateAdapter : PagedListAdapter<EvaluateBean>(R.layout.item_evaluate) {

    override fun convert(holder: BaseViewHolder, item: EvaluateBean) {
        // The row layout must hold an EvaluateItemView with id evaluateItemView.
        holder.getView<EvaluateItemView>(R.id.evaluateItemView).setData(item)
    }
}
