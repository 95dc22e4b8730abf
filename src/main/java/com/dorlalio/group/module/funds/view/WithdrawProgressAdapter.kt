/*
 * Renders each withdrawal step as one row of a vertical timeline, with a connector above, a dot, a
 * connector below, a title, an optional reason and a time. convert colours the top connector, the
 * dot and the title from the step's own status, and the bottom connector from nextStatus, so that
 * each row's lower segment matches the state leading into the next row. The top and bottom
 * connectors are hidden at the ends of the list, based on the row's position in data.
 */
package com.dorlalio.group.module.funds.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.funds.WithdrawProgressBean

import app.base.ui.SimpleQuickAdapter
import app.ui.ext.colorOf
import app.ui.ext.setVisible

class WithdrawProgressAdapter(list: MutableList<WithdrawProgressBean>?)
    : SimpleQuickAdapter<WithdrawProgressBean>(R.layout.item_recycler_withdraw_progress, list) {

    override fun convert(holder: BaseViewHolder, item: WithdrawProgressBean) {
        // With three items, row 0 hides lineTop, row 2 hides lineBottom, and row 1 shows both.
        holder.setVisible(R.id.lineTop, holder.layoutPosition > 0);
        holder.setVisible(R.id.lineBottom, holder.layoutPosition != data.size - 1);
        val lineTop = holder.getView<View>(R.id.lineTop);
        val ivDot = holder.getView<ImageView>(R.id.ivDot);
        val lineBottom = holder.getView<View>(R.id.lineBottom);
        val tvTitle = holder.getView<TextView>(R.id.tvTitle);

        tvTitle.setText(item.title)

        if (!item.reason.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tvReason)?.setText(item.reason)
        }
        val tvReason = holder.getView<TextView>(R.id.tvReason);
        // Rows are recycled, so visibility is set on every bind; a null or empty reason hides
        // tvReason.
        tvReason.setVisible(!item.reason.isNullOrEmpty());
        tvReason.setText(item.reason);

        // A status other than -1, 0 or 1 matches no branch, so lineTop, the dot and the title are
        // left as they were.
        when (item.status) {
            -1 -> {//Error
                lineTop.setBackgroundResource(R.color.colorPrice);
                ivDot.setImageResource(R.mipmap.icon_indicator_dot_error)
                tvTitle.setTextColor(R.color.colorPrice.colorOf());
            }
            0 -> {//Default
                lineTop.setBackgroundResource(R.color.black_20_typeface);
                ivDot.setImageResource(R.mipmap.icon_indicator_dot_default)
                tvTitle.setTextColor(R.color.colorTextSecondary.colorOf());
            }
            1 -> {//Success
                lineTop.setBackgroundResource(R.color.color_47B47E);
                ivDot.setImageResource(R.mipmap.icon_indicator_dot_selected)
                tvTitle.setTextColor(R.color.color_47B47E.colorOf());
            }
        }

        when (item.nextStatus) {
            -1 -> lineBottom.setBackgroundResource(R.color.colorPrice);
            // An unknown nextStatus is drawn the same grey as 0.
            0 -> lineBottom.setBackgroundResource(R.color.black_20_typeface);
            1 -> lineBottom.setBackgroundResource(R.color.color_47B47E);
            else -> lineBottom.setBackgroundResource(R.color.black_20_typeface);
        }

        // The time shows for error and success steps and is hidden only for the default status 0.
        holder.getView<TextView>(R.id.tvTime)?.setVisible(item.status != 0)
        holder.getView<TextView>(R.id.tvTime)?.setText(item.time)
    }
}
