package app.funds.reconciliation.item

import app.base.PagedListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.funds.ReconciliationItemBean
import com.dorlalio.group.module.funds.reconciliation.view.HorizontalItemView

/** One row per used coupon of the day, in the columns of the header row. */
class EntryAmountAdapter : PagedListAdapter<ReconciliationItemBean>(R.layout.item_recycler_entry_amount) {
    /**
     * HorizontalItemView lays the item into the header's columns; this adapter only hands the item
     * over.
     */
    override fun convert(holder: BaseViewHolder, item: ReconciliationItemBean) {
        holder.getView<HorizontalItemView>(R.id.itemView).setData(item)
    }
}
