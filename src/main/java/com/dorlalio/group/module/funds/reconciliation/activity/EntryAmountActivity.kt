/*
 * Shows reconciliation records for one shop on one day. The day comes from the "data" extra, or
 * today if that is absent, and is shown as the title. Tapping the title opens a date picker to
 * change it. Each load sends the shop id and the day to the presenter. A code 2 result fills the
 * totals and hands the record list to the adapter, and tapping a record opens its order details.
 */
package com.dorlalio.group.module.funds.reconciliation.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.PagedListHelper
import app.funds.BaseFundsPresenter
import app.funds.FundsPresenter
import app.funds.FundsView
import app.funds.reconciliation.item.EntryAmountAdapter
import app.ui.binding.EntryAmountBinding
import app.ui.ext.AppUtils
import app.ui.ext.DateFormats
import app.ui.ext.dpToPx
import app.ui.widget.CustomTimePickerBuilder
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.funds.ReconciliationBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EntryAmountActivity : DorlaLioActivity<BaseFundsPresenter, EntryAmountBinding>(), FundsView {


    /**
     * Single holder of the current day; the title, the requests and the picker all read from it.
     */
    private val selectedDate: Calendar by lazy {
        Calendar.getInstance()
    }


    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(DateFormats.getDateFormat())
    }


    /**
     * Request format is a four-digit year, then month and day, with no separators, independent of
     * the display format above.
     */
    private val requestDateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMdd")
    }


    /**
     * Created on first use in showDatePicker and reused after that.
     */
    private var timePicker: com.bigkoo.pickerview.view.TimePickerView? = null
    /**
     * Assigned in initRecyclerView; requestResult and the item click listener both assume it is
     * already initialised.
     */
    lateinit var mListAdapter: EntryAmountAdapter


    override fun createPresenter(): BaseFundsPresenter = FundsPresenter(this)


    override fun createBinding(): EntryAmountBinding =
        EntryAmountBinding.inflate(layoutInflater)


    override fun requestResult(code: Int, data: Any?, extra: Any?) {
        when (code) {
            2 -> {
                (data as? ReconciliationBean)?.let { bean ->
                    binding?.run {
                        // The three totals are shown as the strings received, without formatting.
                        allTotalText.text = bean.allAmount
                        numberText.text = bean.number
                        amountText.text = bean.verificationAmount

                        // Replaces the adapter's whole list with bean.list.
                        mListAdapter.setWholeList(bean.list)
                    }
                }
            }
        }
    }


    /**
     * showLoading is true for a fresh load after a date change or on start, and false when the adapter
     * asks for the next page.
     */
    private fun loadRecords(showLoading: Boolean = true) {
        // The date is formatted at call time, so each load uses whatever day is selected at that
        // moment.
        presenter.loadReconciliation(
            AppUtils.getShopId(),
            requestDateFormat.format(selectedDate.time),
            showLoading
        )
    }


    private fun initRecyclerView() {
        mListAdapter = EntryAmountAdapter().apply {
            setStatusView(binding.statusView)
            setRefreshLayout(binding.refreshLayout)
            // Refresh and load-more calls both reload the same shop and day without the loading
            // indicator; isRefresh and params are not passed on.
            setLoadListener(object : PagedListHelper.LoadListener {
                override fun load(isRefresh: Boolean, params: Any?) {
                    loadRecords(false)
                }
            })

            setOnItemClickListener { _, _, position ->
                val bean = mListAdapter.data[position]
                // A missing order number is passed on as an empty string.
                OrderDetailsActivity.start(this@EntryAmountActivity, bean.order_no ?: "")
            }
        }


        binding.recycler.run {
            layoutManager = LinearLayoutManager(this@EntryAmountActivity)
            addItemDecoration(SpacingItemDecoration())
            adapter = mListAdapter
        }
    }


    /**
     * Builds the picker once, showing only the year, month and day columns, and routes the chosen
     * date to onDateSelected.
     */
    private fun showDatePicker() {
        // Lazy init date picker
        if (timePicker == null) {
            //时间选择器
            timePicker = CustomTimePickerBuilder(
                this
            ) { date: Date?, v: View? -> onDateSelected(date,v) }
                .setType(
                    booleanArrayOf(
                        true, true, true, false, false, false
                    )
                ).setLabel(
                    "", "", "", null, null, null
                ).build()
        }


        // The picker instance is reused, so it is reset to the currently selected day each time it
        // opens.
        timePicker?.setDate(selectedDate)
        timePicker?.show()
    }


    override fun onViewReady() {
        super.onViewReady()
        // Init selectedDate
        selectedDate.time = (intent.getSerializableExtra("data") as? Date) ?: Date()

        // The title shows the day in the app's display format; tapping it opens the picker.
        setTitle(dateFormat.format(selectedDate.time))
        setTitleClickListener { v -> onDateFieldClick(v) }

        initRecyclerView()
        binding?.titleItem?.setBold(true)
    }


    private fun onDateFieldClick(v: View) {
        showDatePicker()
    }


    private fun onDateSelected(date: Date?, v: View?) {
        // Reloads only when a different day is picked. Date equality compares the exact instant,
        // so only an identical instant skips the title update and the reload.
        if (selectedDate.time != date) {
            selectedDate.time = date
            setTitle(dateFormat.format(selectedDate.time))
            loadRecords()
        }
    }


    override fun initData() {
        loadRecords()
    }


    companion object {
        fun start(context: Context, date: Date?) {
            context.startActivity(Intent(context, EntryAmountActivity::class.java).apply {
                putExtra("data", date)
            })
        }
    }


    /**
     * 间隔线
     */
    class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // A view that is being removed has no adapter position (-1), so it gets no top offset.
            val currPosition = parent.getChildAdapterPosition(view)
            val margin = 16f.dpToPx()
            val vertical = 20f.dpToPx()
            // Every row gets 16dp on the left and right and 20dp below. Only the first row also
            // gets 20dp above, so the gap between rows stays 20dp instead of doubling.
            outRect.set(margin, if (currPosition == 0) vertical else 0, margin, vertical)
        }
    }
}
