/*
 * Shows the account-destruction countdown row. setData puts a localized label in front of the
 * given time and makes the cancel text call the presenter's revokeDestroy. A cancel tap does
 * nothing until the owner assigns presenter.
 */
package com.dorlalio.group.module.destroy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.binding.TimeCancelBinding
import app.group.destroy.DestroyAccountPresenter
import app.ui.ext.stringRes
import com.dorlalio.group.R

class DestroyAccountCancelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val bind: TimeCancelBinding

    var presenter: DestroyAccountPresenter? = null

    init {
        inflate(context, R.layout.view_destroy_account_cancel, this)
        bind = TimeCancelBinding.bind(rootView)
    }

    fun setData(time: String?) {
        bind.timeText.text = stringRes(R.string.destroy_time) + time
        bind.cancelText.setOnClickListener {

            presenter?.revokeDestroy()
        }
    }

}
