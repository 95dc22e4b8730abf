/*
 * A list card for one store application. setData remembers the item, fills in the name, logo and
 * submit time, and switches the card between a rejected look and a reviewing look by status. It
 * also points the details button at the right screen: PersonalSetActivity to apply again after a
 * rejection, PersonalDetailsActivity otherwise. The constructors inflate and bind the layout and
 * set the white rounded background.
 */
package com.dorlalio.group.module.login.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.group.R
import com.dorlalio.group.bean.login.StoreApply
import com.dorlalio.group.module.login.set.activity.PersonalDetailsActivity
import com.dorlalio.group.module.login.set.activity.PersonalSetActivity
import app.ui.binding.ViewSettleStatusBinding
import app.ui.ext.DateFormats
import app.ui.ext.imageUrlWithSpec
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import app.ui.ext.stringRes
import java.text.SimpleDateFormat

/**
 * 入驻
 * 申请列表 显示卡片
 *
 */
class SettleStatusView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_settle_status, this)
        bind = ViewSettleStatusBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_settle_status, this)
        bind = ViewSettleStatusBinding.bind(rootView)
        setBackgroundResource(R.drawable.bg_16_white)
    }


    lateinit var bind: ViewSettleStatusBinding

    /**
     * The item from the latest setData call; it is null until the first call.
     */
    var storeApply: StoreApply? = null

    /**
     * Rejected items get the red state; others get the layout's reviewing state back, so in a
     * recycled list a rejected card's red state does not carry over.
     */
    fun setData(item: StoreApply) {
        this.storeApply = item
        bind.name.text = item.storeName
        // status 为 "2" 说明审核不通过
        if (item.status == "2") {
            bind.status.text = context.getString(R.string.apply_fail)
            bind.status.setBackgroundResource(R.drawable.bg_12_left_top_red)
            bind.details.text = context.getString(R.string.apply_again)
            bind.rejectLayout.setVisible(true)
            bind.rejectRemake.text = item.reason
        } else {
            bind.status.text = context.getString(R.string.apply_reviewing)
            bind.status.setBackgroundResource(R.drawable.bg_12_left_top_blue)
            bind.details.text = context.getString(R.string.view_details)
            bind.rejectLayout.setVisible(false)
        }
        // The listener is replaced on each call and captures this item, so a recycled card opens
        // the screen for its current item.
        bind.details.setOnClickListener {
            if (item.status == "2") {
                PersonalSetActivity.start(context, item)
            } else {
                PersonalDetailsActivity.start(context, item)
            }
        }
        // The logo is requested through imageUrlWithSpec with the "!200x200.jpg" spec, not as the
        // raw storeLogo.
        bind.storeImage?.loadImage(imageUrlWithSpec(item.storeLogo, "!200x200.jpg"))
        // The time is the label followed by updated_at exactly as received, with no formatting.
        bind.time?.text = stringRes(R.string.time_submit) + item.updated_at
    }

    /**
     * Built on first access only.
     */
    private val dateFormat: SimpleDateFormat by lazy { SimpleDateFormat(DateFormats.dateTimeFormat) }


}
