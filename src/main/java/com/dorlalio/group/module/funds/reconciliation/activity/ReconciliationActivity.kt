/*
 * Shows one month of reconciliation records for the current shop and lets the user switch months
 * from the title. selectedDate holds the chosen month and is shared state: initData, the date
 * picker and loadData all read it, and the title shows it in year-month form. loadData sends the
 * shop id and month to the presenter, and requestResult later fills the total and the list.
 * initRecyclerView runs in onViewReady, so the lateinit adapter exists before any result arrives.
 * Tapping a row opens EntryAmountActivity for that row's date.
 */
package com.dorlalio.group.module.funds.reconciliation.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.view.TimePickerView
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import app.base.PagedListHelper
import com.dorlalio.group.bean.funds.ReconciliationBean
import app.ui.binding.ActivityReconciliationBinding
import app.funds.BaseFundsPresenter
import app.funds.FundsPresenter
import app.funds.FundsView
import app.funds.reconciliation.item.ReconciliationAdapter
import app.ui.ext.AppUtils
import app.ui.ext.dpToPx
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ReconciliationActivity : DorlaLioActivity<BaseFundsPresenter, ActivityReconciliationBinding>(), FundsView {

	/**
	 * The same month is shown in the title with a dash and sent to the request without one.
	 */
	private val dateFormat by lazy { SimpleDateFormat("yyyy-MM") }
	private val requestMonthFormat by lazy { SimpleDateFormat("yyyyMM") }
	/**
	 * One Calendar, created lazily at the current time, is changed in place by the picker, so
	 * every later load uses the new month.
	 */
	private val selectedDate by lazy { Calendar.getInstance() }

	/**
	 * Reading this before initRecyclerView runs throws UninitializedPropertyAccessException.
	 */
	lateinit var mListAdapter: ReconciliationAdapter
	private var pickerView: TimePickerView? = null

	override fun createBinding(): ActivityReconciliationBinding {
		return ActivityReconciliationBinding.inflate(layoutInflater)
	}

	override fun createPresenter(): BaseFundsPresenter {
		return FundsPresenter(this)
	}

	private fun initRecyclerView() {
		mListAdapter = ReconciliationAdapter().apply {
			setRefreshLayout(binding.refreshLayout)
			setStatusView(binding.multipleStatusView2)
			setLoadListener(object : PagedListHelper.LoadListener {
				// isRefresh and params are ignored, so a pull reloads the whole selected month
				// without the waiting dialog.
				override fun load(isRefresh: Boolean, params: Any?) {
					loadData(false)
				}
			})
			setOnItemClickListener { _, _, position ->
				val item = mListAdapter.data[position]
				EntryAmountActivity.start(this@ReconciliationActivity, item.getDate())
			}
		}
		binding.recyclerView2.run {
			layoutManager = LinearLayoutManager(this@ReconciliationActivity)
			addItemDecoration(SpacingItemDecoration())
			adapter = mListAdapter
		}
	}

	override fun onViewReady() {
		super.onViewReady()
		initRecyclerView()
		setTitleClickListener {
			showDatePicker()
		}
	}

	override fun initData() {
		loadData()
		// The title is set from selectedDate, so it matches the month that loadData just
		// requested.
		setTitle(dateFormat.format(Date().apply {
			time = selectedDate.timeInMillis
		}))
	}

	private fun refresh() {
		loadData()
	}

	private fun loadData(showWaitingDialog: Boolean = true) {
		val shopId = AppUtils.getShopId()
		val date = requestMonthFormat.format(selectedDate.time)
		presenter.loadReconciliationDetail(shopId, date, showWaitingDialog)
	}

	private fun showDatePicker() {
		// The picker is built once and reused, and its callback reads and writes the shared
		// selectedDate.
		if (pickerView == null) {
			pickerView = TimePickerBuilder(this) { date, _ ->
				if (selectedDate.time != date) {
					setTitle(dateFormat.format(date))
					selectedDate.time = date
					refresh()
				}
			}
				.setType(booleanArrayOf(true, true, false, false, false, false))
				.setLabel("", "", null, null, null, null)
				.setSubmitColor(ContextCompat.getColor(this, R.color.colorAccent))
				.setCancelColor(ContextCompat.getColor(this, R.color.colorTextAssist))
				.setTitleBgColor(ContextCompat.getColor(this, R.color.white))
				.build()
		}
		// The picker is reset to the current selection each time it opens.
		pickerView?.setDate(selectedDate)
		pickerView?.show()
	}

	override fun requestResult(
		code: Int,
		data: Any?,
		extra: Any?
	) {
		when (code) {
			// Code 1 carries the month summary; any other code or a payload that is not a
			// ReconciliationBean is ignored.
			1 -> (data as? ReconciliationBean)?.let {
				binding?.tvTotal?.text = it.getMonthSum()
				mListAdapter.setWholeList(it.list)
			}
		}
	}

	/**
	 * 头部添加间距
	 */
	class SpacingItemDecoration : RecyclerView.ItemDecoration() {

		/**
		 * Every row gets 16dp of horizontal padding and 20dp below it. Only adapter position 0
		 * also gets 20dp on top, so the gap between rows stays at 20dp. A view without a position
		 * gets -1 and counts as a later row.
		 */
		override fun getItemOffsets(
			outRect: Rect,
			view: View,
			parent: RecyclerView,
			state: RecyclerView.State
		) {
			super.getItemOffsets(outRect, view, parent, state)
			val itemPosition = parent.getChildAdapterPosition(view)
			val horizontal = 16F.dpToPx()
			val vertical = 20F.dpToPx()
			outRect.set(horizontal, if (itemPosition == 0) vertical else 0, horizontal, vertical)
		}

	}

	companion object {

		/**
		 * No month is passed in, so the screen always opens on the current month.
		 */
		fun start(context: Context) {
			val starter = Intent(context, ReconciliationActivity::class.java)
			context.startActivity(starter)
		}
	}

}
