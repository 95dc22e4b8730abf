package com.dorlalio.group.module.record

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.VerificationRecordBinding
import app.record.RecordListPresenter
import app.record.RecordListPresenterImpl
import app.record.RecordListView
import app.record.adapter.RecordAdapter
import app.record.dialog.DatePickerDialog
import b.u.e.d_2
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.record.RecordBean
import d.d.a.c.v
import d.o.a.b.d.a.f_2
import d.o.a.b.d.d.e_2
import d.o.a.b.d.d.g_2

class VerificationRecordActivity : DorlaLioActivity<RecordListPresenter, VerificationRecordBinding>() ,
                                RecordListView , g_2, e_2{

    override fun createPresenter(): RecordListPresenter = RecordListPresenterImpl(this)
    override fun createBinding(): VerificationRecordBinding = VerificationRecordBinding.inflate(layoutInflater)
    private val adapter by lazy { RecordAdapter() }
    /**
     * Defaults to today, for example "2024-05-01" from the pattern "yyyy-MM-dd".
     */
    var selectedDate = v.d(System.currentTimeMillis(),"yyyy-MM-dd")
    /**
     * The whole of initData is marked as needing API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initData() {
        setTitle(getString(R.string.核销记录))
        binding.refreshLayout.c(false)
        binding.refreshLayout.J(true)
        binding.refreshLayout.M(this)
        binding.refreshLayout.L(this)
        // Starts a refresh at once, so the first page loads for today's date without user action.
        binding.refreshLayout.t()
        binding.calendar.setOnClickListener {
            val datePickerDialog = DatePickerDialog(this@VerificationRecordActivity)
            datePickerDialog.setListener(object : DatePickerDialog.DateSelectListener {
                override fun onDateChosen(dates: String) {
                    selectedDate = dates
                    // The presenter gets the new date before the refresh starts, so the reload
                    // queries that date.
                    presenter.onDateSelected(selectedDate)
                    binding.refreshLayout.t()
                }
            })
            datePickerDialog.show()
        }

        binding.recycler.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = d_2(this, 1)
        dividerItemDecoration.c(resources.getDrawable(R.drawable.manage_goods_item_space))
        binding.recycler.addItemDecoration(dividerItemDecoration)
        binding.recycler.adapter = adapter
        adapter.setEmptyView(R.layout.common_empty_view)
    }

    override fun showRecords(datas: MutableList<RecordBean>?, refresh: Boolean) {
        when{
            // A refresh replaces the list, even with null; a load-more with null data adds
            // nothing.
            refresh -> adapter.setNewData(datas)
            else -> datas?.let { adapter.addData(it) }
        }
    }

    override fun showUseAmount(amount: String) {
        // The first "$" is a literal dollar sign before the amount, so "12.50" shows as "$12.50".
        binding.allAmount.text = "$$amount"
    }

    override fun E(refreshLayout: f_2) {
        presenter.onRefresh(refreshLayout)
    }
    override fun a(refreshLayout: f_2) {
        presenter.onLoadMore(refreshLayout)
    }

    override fun setDateText(date: String) {
        binding.calendar.text = date
    }

    /**
     * The presenter reads the date from here, so it follows the last picked value, not the
     * calendar text.
     */
    override fun getDateText(): String = selectedDate
}
