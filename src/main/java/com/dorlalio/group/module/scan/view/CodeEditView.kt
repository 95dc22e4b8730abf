/*
 * Shows a nine-character code as a row of cells backed by one editor with a hidden cursor. The
 * editor holds the real text, and each change is copied into the cell TextViews and underline
 * colours. afterTextChanged fills and colours the cell for the last typed character, then reports
 * the text and whether all nine are filled. onKey resets cells when delete is pressed.
 * setEditCodeListener must be called before the first text change, because the listener is
 * lateinit and afterTextChanged calls it every time.
 */
package com.dorlalio.group.module.scan.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.group.R
import app.ui.binding.InflateCodeEditBinding

class CodeEditView : ConstraintLayout, TextWatcher, View.OnKeyListener {
    private lateinit var listener: OnCodeChangeListener
    private var binding: InflateCodeEditBinding
    /**
     * Parallel lists indexed 0..8 that hold the text view and underline view of each cell, filled
     * in layout order by the constructors.
     */
    private var cellTexts: MutableList<TextView> = mutableListOf()
    private var cellUnderlines: MutableList<View> = mutableListOf()

    constructor(context: Context) : super(context) {
        binding = InflateCodeEditBinding.inflate(LayoutInflater.from(context), this, true)
        // The first nine children of layoutAdd must be LinearLayouts with the text at child 0 and
        // the underline at child 1, or the casts below fail.
        for (i in 0 until 9) {
            val cell = binding.layoutAdd.getChildAt(i) as LinearLayout
            cellTexts.add(cell.getChildAt(0) as TextView)
            cellUnderlines.add(cell.getChildAt(1))
        }
        // The length filter keeps the editor at nine characters or fewer, so any length used as a
        // cell index is at most 9.
        binding.editCodeViw.filters = arrayOf<InputFilter>(CodeLengthFilter())
        binding.editCodeViw.isCursorVisible = false
        binding.editCodeViw.addTextChangedListener(this)//监听
        binding.editCodeViw.setOnKeyListener(this)//监听
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = InflateCodeEditBinding.inflate(LayoutInflater.from(context), this, true)
        for (i in 0 until 9) {
            val cell = binding.layoutAdd.getChildAt(i) as LinearLayout
            cellTexts.add(cell.getChildAt(0) as TextView)
            cellUnderlines.add(cell.getChildAt(1))
        }
        binding.editCodeViw.filters = arrayOf<InputFilter>(CodeLengthFilter())
        binding.editCodeViw.isCursorVisible = false
        binding.editCodeViw.addTextChangedListener(this)//监听
        binding.editCodeViw.setOnKeyListener(this)//监听
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = InflateCodeEditBinding.inflate(LayoutInflater.from(context), this, true)
        for (i in 0 until 9) {
            val cell = binding.layoutAdd.getChildAt(i) as LinearLayout
            cellTexts.add(cell.getChildAt(0) as TextView)
            cellUnderlines.add(cell.getChildAt(1))
        }
        binding.editCodeViw.filters = arrayOf<InputFilter>(CodeLengthFilter())
        binding.editCodeViw.isCursorVisible = false
        binding.editCodeViw.addTextChangedListener(this)//监听
        binding.editCodeViw.setOnKeyListener(this)//监听
    }

    /**
     * color is a colour resource id, resolved here and applied to both the underline and the text
     * of one cell.
     */
    private fun setCellColor(pos: Int, color: Int) {
        cellUnderlines[pos].setBackgroundColor(resources.getColor(color))
        cellTexts[pos].setTextColor(resources.getColor(color))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Traced for text "ab3": curPos is 3 and curIndex is 2, so cell 2 turns blue and shows '3',
     * and cells 0 and 1 turn black. Cells after curIndex are not touched here. Empty text only
     * resets cell 0 to grey.
     */
    override fun afterTextChanged(s: Editable?) {
        val text = s.toString()
        val curPos = text.length
        if (curPos != 0) {
            val curIndex = curPos - 1
            setCellColor(curIndex, R.color.blue_1A5EF4)
            cellTexts[curIndex].text = "" + text[curIndex]
            for (i in 0 until curIndex) { //这里必须是小于curIndex哦
                setCellColor(i, R.color.black_343434)
            }
        } else {
            setCellColor(curPos, R.color.gray_C4CED0)
        }
        // 通知监听者当前输入，以及是否已输满9位
        listener.onCodeChanged(curPos == 9, text)
    }

    /**
     * Builds the code from what the cells display, not from the editor text.
     */
    fun getEnterCode(): String {
        val editCodeBuilder = StringBuffer()
        for (tv in cellTexts) {
            val tvStr = tv.text.toString()
            editCodeBuilder.append(tvStr)
        }
        return editCodeBuilder.toString()
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {

        // The editor length picks the cell to reset, and at length 9 there is no cell 9, so cell 8
        // is reset instead. Returning false lets the editor still handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_DEL) {

            val text = binding.editCodeViw.text.toString()
            val length = text.length

            if (length >= 0 && length < 9) {
                setCellColor(length, R.color.gray_C4CED0)
                cellTexts[length].text = ""
            } else if (length == 9) {
                setCellColor(length - 1, R.color.gray_C4CED0)
                cellTexts[8].text = ""
            } else {
                cellTexts[0].text = ""
            }
        }
        return false
    }

    fun setEditCodeListener(listener: OnCodeChangeListener) {
        this.listener = listener
    }

    interface OnCodeChangeListener {
        fun onCodeChanged(isComplete: Boolean, code: String)
    }

    // 自定义输入文本长度的过滤器
    class CodeLengthFilter : InputFilter.LengthFilter(9)
}
