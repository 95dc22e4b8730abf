/*
 * Binds each record to a list row: the creation time as HH:mm, the name, the coupon number through
 * a formatted string resource, and the price with a dollar prefix.
 */
package app.record.adapter

import app.ui.ext.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.record.RecordBean

/**
 * Record适配器
 *
 * 用于展示Record列表项
 *
 */
class RecordAdapter : BaseQuickAdapter<RecordBean?, BaseViewHolder>(R.layout.item_recycler_record) {

    /**
     * 将RecordBean数据绑定到BaseViewHolder
     *
     * @param holder BaseViewHolder
     * @param bean RecordBean
     */
    override fun convert(holder: BaseViewHolder, bean: RecordBean?) {
        holder.setText(R.id.tvTime, AppUtils.formatDate(bean?.created_at, "HH:mm"))
        holder.setText(R.id.tvName, bean?.groupon_name)
        holder.setText(R.id.tvCoupon, context.getString(R.string.券码_S, bean?.coupon_no))
        // A null bean or price still renders, because string concatenation turns null into the
        // text "null".
        holder.setText(R.id.tvAmount, "\$" + bean?.price)
    }
}
