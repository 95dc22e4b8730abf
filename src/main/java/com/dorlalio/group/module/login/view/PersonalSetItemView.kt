/*
 * A form row that shows one of four inputs, picked by the setItemType attribute: 0 a clickable
 * StoreInputTextView, 1 a plain edit field, 2 a display text with a forward arrow, 3 a mobile
 * block with a country code and a number. Both constructors inflate and bind the layout, then wire
 * the country-code picker and the clear button. Only the two-argument constructor applies the
 * attributes, so a view built with just a Context keeps the layout's own visibilities and hints.
 * Screens read values back through the getters; getInputData reads the input view's enabled flag
 * to choose which text to return.
 */
package com.dorlalio.group.module.login.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.MultiStringBean
import app.ui.binding.ViewPersonalSetItemBinding
import app.ui.ext.setVisible
import app.ui.ext.stringRes
import app.ui.widget.CustomOptionsPickerBuilder

/**
 * 证照信息条目
 * 一个 view 里包含多种类型，通过 inputType 控制显示哪一种
 */
class PersonalSetItemView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        inflate(getContext(), R.layout.view_personal_set_item, this)
        bind = ViewPersonalSetItemBinding.bind(rootView)
        // Tapping the code opens the country picker; the clear icon empties only the mobile number
        // field.
        bind.tvCode?.setOnClickListener { showCountryPicker() }
        bind.ivClear?.setOnClickListener { bind.editContent?.editableText?.clear() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(getContext(), R.layout.view_personal_set_item, this)
        bind = ViewPersonalSetItemBinding.bind(rootView)
        bind.tvCode?.setOnClickListener { showCountryPicker() }
        bind.ivClear?.setOnClickListener { bind.editContent?.editableText?.clear() }
        initAttributes(context, attrs)
    }

    /**
     * Reads the PersonalSetItemView styleable: input text, input type, hint and title.
     */
    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        // 按 PersonalSetItemView 样式属性读取
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.PersonalSetItemView)
        // setItemText is written as is into the type-0 input view.
        val inputText = typedArray?.getString(R.styleable.PersonalSetItemView_setItemText)
        bind.inputTextView?.text = inputText
        val title = typedArray?.getString(R.styleable.PersonalSetItemView_setItemTitle)
        bind.tvTitle?.text = title
        //设置 inputTextView 的 fieldName
        title?.let {
            bind.inputTextView?.setFieldName(it)
        }

        // A missing attribute gives 0. A null context gives a null type, which matches no case, so
        // all four inputs are hidden.
        val inputType = typedArray?.getInt(R.styleable.PersonalSetItemView_setItemType, 0)
        bind.inputTextView?.setVisible(inputType == 0)
        bind.inputEdit?.setVisible(inputType == 1)
        bind.showTextView?.setVisible(inputType == 2)
        if (inputType == 2) {
            bind.showTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.mipmap.icon_forward_gray,
                0
            )
        }
        bind.mobileLayout?.setVisible(inputType == 3)

        // Only type 0 enables the input view. getInputData relies on this flag, so every other
        // type reads showTextView instead.
        bind.inputTextView?.isEnabled = inputType == 0

        val hint = typedArray?.getString(R.styleable.PersonalSetItemView_setItemHint)
        bind.inputTextView?.hint = hint
        bind.showTextView?.hint = hint
        bind.inputEdit?.hint = hint
        bind.editContent?.hint = hint
        // Every attribute is read before recycling, because the typed array may not be used after
        // recycle.
        typedArray?.recycle()
    }

    /**
     * The picker lists the country_code array, and the chosen index i writes that same entry into
     * tvCode. The soft keyboard is hidden before the picker is shown.
     */
    private fun showCountryPicker() {
        val codeList = resources.getStringArray(R.array.country_code)
        CustomOptionsPickerBuilder(context, { i, _, _, _ ->
            bind.tvCode?.text = codeList[i]
        })
            .setCancelText(stringRes(R.string.cancel))
            .setSubmitText(stringRes(R.string.confirm))
            .build<String>()
            .apply { setPicker(codeList.toList()) }
            .also { KeyboardUtils.hideSoftInput(this) }
            .show()
    }

    private lateinit var bind: ViewPersonalSetItemBinding

    // Property forms of the accessors below, as the screens read them.
    @get:JvmName("countryCodeValue") val countryCode: String get() = getCountryCode()
    @get:JvmName("mobileValue") val mobile: String get() = getMobile()
    @get:JvmName("editDataValue") val editData: String get() = getEditData()
    @get:JvmName("inputDataValue") val inputData: String get() = getInputData()
    @get:JvmName("multiTextValue") val multiText: MultiStringBean? get() = getMultiText()

    /**
     * "0086" selects entry 1; any other value, null included, selects entry 0.
     */
    fun setCountryCode(countryCode: String?) {
        bind.tvCode?.text = if (countryCode == "0086") {
            resources.getStringArray(R.array.country_code)[1]
        } else {
            resources.getStringArray(R.array.country_code)[0]
        }
    }

    /**
     * Entry 0 reads back as "855" and any other text as "86", so setCountryCode("0086") followed
     * by getCountryCode() returns "86", not "0086".
     */
    fun getCountryCode(): String = if (bind.tvCode?.text == resources.getStringArray(R.array.country_code)[0]) {
        "855"
    } else {
        "86"
    }

    fun getEditData(): String = bind.inputEdit?.text.toString().trim()

    fun setEditValue(value: String?) {
        bind.inputEdit?.setText(value)
        // Puts the cursor after the last character; a null value puts it at 0.
        bind.inputEdit?.setSelection(value?.length ?: 0)
    }

    fun setInputTextValue(multiStringBean: MultiStringBean?) {
        bind.inputTextView.multiText = multiStringBean
    }

    fun setSelectShowText(value: String?) {
        bind.showTextView?.text = value
    }

    /**
     * An enabled input view means type 0, so its text is returned; otherwise the display text is
     * returned, trimmed in both cases.
     */
    fun getInputData(): String = if (bind.inputTextView?.isEnabled == true) {
        bind.inputTextView?.text.toString().trim()
    } else {
        bind.showTextView?.text.toString().trim()
    }

    fun getMultiText(): MultiStringBean? = bind.inputTextView.multiText


    fun getMobile(): String = bind.editContent?.text.toString().trim()

    fun setMobile(mobile: String?) {
        bind.editContent.setText(mobile)
    }

    fun getBind(): ViewPersonalSetItemBinding {
        return bind
    }

    /**
     * Later calls and the click listeners read the bind property, so they all use the replacement
     * binding.
     */
    fun setBind(bind: ViewPersonalSetItemBinding) {
        this.bind = bind
    }

}
