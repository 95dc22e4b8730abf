package app.record.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.dorlalio.group.R

/**
 * 日期选择对话框
 *
 * 提供日期选择功能的对话框
 *
 */
class DatePickerDialog(context: Context) : Dialog(context),
    DatePicker.OnDateChangedListener {

    /**
     * 日期选择器
     */
    lateinit var datePicker: DatePicker
    /**
     * 日期选择监听器
     */
    lateinit var listener: DateSelectListener

    /**
     * 已选择的日期
     */
    private var date =
        TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd")

    /**
     * 日期选择监听接口
     */
    interface DateSelectListener {
        /**
         * 日期选择回调
         * @param date 选中的日期字符串
         */
        fun onDateChosen(date: String)
    }

    /**
     * 初始化
     */
    init {
        setContentView(R.layout.dialog_date_picker)
        datePicker = findViewById(R.id.datePicker)
        val dialogCancel = findViewById<TextView>(R.id.dialogCancel)
        val dialogSure = findViewById<TextView>(R.id.dialogSure)
        dialogCancel.setOnClickListener {
            dismiss()
        }
        dialogSure.setOnClickListener {
            dismiss()
            // The date is re-read from the picker right before the callback, so the listener
            // receives the current selection. listener must be set before confirm is tapped, or the
            // lateinit access throws.
            updateSelectedDate()
            listener.onDateChosen(date)
        }
        // 调整布局
        adjustPickerLayout(datePicker)
        // 设置最大日期
        datePicker.maxDate = System.currentTimeMillis()
    }

    /**
     * 调整日期选择器布局
     *
     * @param picker 日期选择器
     */
    private fun adjustPickerLayout(picker: DatePicker) {
        // This relies on the platform DatePicker's internal child layout. getIdentifier returns 0
        // when the id does not exist, so neither branch matches.
        val spinners = picker.getChildAt(0) as ViewGroup
        val parent = spinners.getChildAt(0) ?: return
        if (context.resources.getIdentifier(
                "day_picker_selector_layout", "id", "android"
            ) == parent.id
        ) {
            // 隐藏顶部并让内容宽度自适应
            parent.visibility = View.GONE
            // spinners
            val spinnersParams = spinners.layoutParams
            // The spinners, their container and its first child are all set to wrap content, so
            // the hidden header does not leave the picker stretched to the header width.
            spinnersParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            spinners.layoutParams = spinnersParams
            val container = spinners.getChildAt(1) as ViewGroup
            val containerParams = container.layoutParams
            containerParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            container.layoutParams = containerParams
            val firstChild = container.getChildAt(0)
            val firstChildParams = firstChild.layoutParams
            firstChildParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            firstChild.layoutParams = firstChildParams
        } else if (context.resources.getIdentifier("date_picker_header", "id", "android") == parent.id) {
            // The calendar-style header is hidden, and the rest of the layout is left as is.
            parent.visibility = View.GONE
        }
    }

    /**
     * 更新已选择的日期
     */
    private fun updateSelectedDate() {
        val month = datePicker.month + 1
        // Month and day are zero-padded, so the fifth of March gives "year-03-05" (yyyy-MM-dd, as
        // the first load asks for).
        val monthText: Any = if (month < 10) "0$month" else month
        date = datePicker.year.toString() + "-" + monthText + "-" + (if (datePicker.dayOfMonth < 10) "0" else "") + datePicker.dayOfMonth
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val month = monthOfYear + 1
        val monthText: Any = if (month < 10) "0$month" else month
        date = year.toString() + "-" + monthText + "-" + (if (dayOfMonth < 10) "0" else "") + dayOfMonth
    }
}
