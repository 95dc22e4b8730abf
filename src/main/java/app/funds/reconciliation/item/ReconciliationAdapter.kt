/*
 * Fills each day row of the monthly statement; paging and refresh come from PagedListAdapter.
 */
package app.funds.reconciliation.item

import app.base.PagedListAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.funds.ReconciliationItemBean

/** One row per day of the month statement. */
class ReconciliationAdapter : PagedListAdapter<ReconciliationItemBean>(R.layout.item_recycler_reconciliation) {
    override fun convert(holder: BaseViewHolder, item: ReconciliationItemBean) {
        // The day, paid amount and amount are all formatted by the bean's own getters.
        holder.setText(R.id.tvDay, item.getDayFormat())
            .setText(R.id.tvPayAmount, item.getPayAmount())
            .setText(R.id.tvAmount, item.getAmount())
    }
}
