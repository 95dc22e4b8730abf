/*
 * A RecyclerView that lists withdrawal progress steps vertically. Both constructors install a
 * LinearLayoutManager, and setData binds the rows through WithdrawProgressAdapter.
 */
package com.dorlalio.group.module.funds.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dorlalio.group.bean.funds.WithdrawProgressBean

class WithdrawProgressView : RecyclerView {
    constructor(context: Context) : super(context) {
        setLayoutManager(LinearLayoutManager(context))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setLayoutManager(LinearLayoutManager(context))
    }

    /**
     * Each call builds a new adapter and replaces the old one instead of updating its list.
     */
    fun setData(list: MutableList<WithdrawProgressBean>?) {
        adapter = WithdrawProgressAdapter(list);
    }
}
