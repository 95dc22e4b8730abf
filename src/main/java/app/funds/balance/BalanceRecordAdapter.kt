/*
 * Fills each balance-record row for the paged list; PagedListAdapter supplies the paging and
 * refresh.
 */
package app.funds.balance

import app.base.PagedListAdapter
import app.ui.ext.formatPrice
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.funds.BalanceRecordBean

/** Rows of deposits and withdrawals, a page at a time. */
class BalanceRecordAdapter : PagedListAdapter<BalanceRecordBean>(R.layout.item_recycler_balance_record) {
    override fun convert(holder: BaseViewHolder, item: BalanceRecordBean) {
        // Type and money text come from the bean's own formatters; the balance is run through
        // formatPrice only when it is not null.
        holder.setText(R.id.tvType, item.fundType())
            .setText(R.id.tvMoney, item.formatMoney())
            .setText(R.id.tvTime, item.created_at)
            .setText(R.id.tvBalance, item.balance?.formatPrice())
    }
}
