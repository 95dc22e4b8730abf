package com.dorlalio.group.module.record

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.VerificationRecordBinding
import app.record.RecordListPresenter
import app.record.RecordListPresenterImpl
import app.record.RecordListView
import app.record.adapter.RecordAdapter
import app.record.dialog.DatePickerDialog
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.record.RecordBean
import com.blankj.utilcode.util.TimeUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class VerificationRecordActivity : DorlaLioActivity<RecordListPresenter, VerificationRecordBinding>() ,
                                RecordListView , OnRefreshListener, OnLoadMoreListener{

    override fun createPresenter(): RecordListPresenter = RecordListPresenterImpl(this)
    override fun createBinding(): VerificationRecordBinding = VerificationRecordBinding.inflate(layoutInflater)
    private val adapter by lazy { RecordAdapter() }
    /**
     * Defaults to today, for example "2024-05-01" from the pattern "yyyy-MM-dd".
     */
    var selectedDate = TimeUtils.millis2String(System.currentTimeMillis(),"yyyy-MM-dd")
    /**
     * The whole of initData is marked as needing API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        setTitle(getString(R.string.核销记录))
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        // Starts a refresh at once, so the first page loads for today's date without user action.
        binding.refreshLayout.autoRefresh()
        binding.tvCalendar.setOnClickListener {
            val datePickerDialog = DatePickerDialog(this@VerificationRecordActivity)
            datePickerDialog.listener = (object : DatePickerDialog.DateSelectListener {
                override fun onDateChosen(date: String) {
                    selectedDate = date
                    // The presenter gets the new date before the refresh starts, so the reload
                    // queries that date.
                    presenter.onDateSelected(selectedDate)
                    binding.refreshLayout.autoRefresh()
                }
            })
            datePickerDialog.show()
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.manage_goods_item_space))
        binding.recycler.addItemDecoration(dividerItemDecoration)
        binding.recycler.adapter = adapter
        adapter.setEmptyView(R.layout.common_empty_view)
    }

    override fun showRecords(list: MutableList<RecordBean>?, isRefresh: Boolean) {
        when{
            // A refresh replaces the list, even with null; a load-more with null data adds
            // nothing.
            isRefresh -> adapter.setList(list)
            else -> list?.let { adapter.addData(it) }
        }
    }

    override fun showUseAmount(amount: String?) {
        // The first "$" is a literal dollar sign before the amount, so "12.50" shows as "$12.50".
        binding.tvAllAmount.text = "$$amount"
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        presenter.onRefresh(refreshLayout)
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        presenter.onLoadMore(refreshLayout)
    }

    override fun setDateText(date: String) {
        binding.tvCalendar.text = date
    }

    /**
     * The presenter reads the date from here, so it follows the last picked value, not the
     * calendar text.
     */
    override fun getDateText(): String = selectedDate
}
