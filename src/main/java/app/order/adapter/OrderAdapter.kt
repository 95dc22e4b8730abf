package app.order.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.order.OrderInformation
import com.dorlalio.group.module.order.item.OrderItemView

class OrderAdapter(): BaseQuickAdapter<OrderInformation, BaseViewHolder>(R.layout.adapter_order_recycler) {

    /**
     * Shared with every bound item, so open states outlive view recycling; entries are keyed by
     * string.
     */
    var openStates: HashMap<String, Boolean> = HashMap()

    /**
     * Each row binds to the same map, so a change made in one row persists across rebinds.
     */
    override fun convert(holder: BaseViewHolder, item: OrderInformation) {
        holder.getView<OrderItemView>(R.id.orderItemView)
                .bind(item, openStates)
    }

}
