package com.dorlalio.group.module.login.view

import android.content.Context
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.group.R
import app.ui.binding.CodeInputBinding
import com.dorlalio.group.ext.setVisible
import com.dorlalio.group.ext.stringRes
import com.dorlalio.group.widget.OptionsPickerBuilder
import d.c.a.i.e_2

/**
 * Text field with optional password toggle, clear icon, captcha button and country code picker.
 */
class InputItemView : LinearLayout {
    var bind: CodeInputBinding
    var codeSelectLister : (()->Unit)? = null


    var havePlaintext: Boolean = false

    constructor(context: Context?) : super(context) {
        inflate(context, R.layout.view_input_item, this)
        bind = CodeInputBinding.bind(rootView)
        orientation = HORIZONTAL

        bind.plainTextIcon?.setOnClickListener { togglePasswordVisibility(it) }
        bind.clearIcon?.setOnClickListener { clearText(it) }
        bind.tvCode?.setOnClickListener { onCodeClick(it) }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_input_item, this)
        bind = CodeInputBinding.bind(rootView)
        orientation = HORIZONTAL
        bind.plainTextIcon?.setOnClickListener { togglePasswordVisibility(it) }
        bind.clearIcon?.setOnClickListener { clearText(it) }
        bind.tvCode?.setOnClickListener { onCodeClick(it) }

        initAttributes(context, attrs)
    }

    /**
     * Each tap flips between plain and masked text. The caret moves to the end because swapping
     * the transformation method would otherwise leave it at the start.
     */
    private fun togglePasswordVisibility(v: View) {
        havePlaintext = !havePlaintext
        if (havePlaintext) {
            bind.plainTextIcon?.setBackgroundResource(R.mipmap.password_un_plaintext)
            bind.editContent?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            bind.editContent?.text?.length?.let { bind.editContent?.setSelection(it) }
        } else {
            bind.plainTextIcon?.setBackgroundResource(R.mipmap.password_plaintext)
            bind.editContent?.transformationMethod = PasswordTransformationMethod.getInstance()
            bind.editContent?.text?.length?.let { bind.editContent?.setSelection(it) }
        }
    }

    private fun clearText(v: View) {
        bind.editContent?.editableText?.clear()
    }

    private fun onCodeClick(v: View) {
        showCodeDialog()
    }

    /**
     * 初始化属性
     * @param context 上下文
     * @param attrs 属性集合、包含自定义属性值
     */
    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        // Attributes are read by index, so these indices must match the order of entries in the
        // InputItemView styleable.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.InputItemView)
        bind.editContent?.setText(typedArray?.getString(0))
        bind.editContent?.hint = typedArray?.getString(5)
        bind.leftIcon?.background = typedArray?.getDrawable(6)
        bind.leftIcon?.setVisible(typedArray?.getBoolean(7, true) ?: true)
        // An absent editable attribute yields false and disables the field; only a null context
        // falls back to true.
        bind.editContent?.isEnabled = typedArray?.getBoolean(2, false) ?: true
        bind.plainTextIcon?.background = typedArray?.getDrawable(8)
        bind.editContent?.inputType = typedArray?.getInt(1, EditorInfo.TYPE_CLASS_TEXT) ?: EditorInfo.TYPE_CLASS_TEXT
        bind.tvCaptcha?.setVisible(typedArray?.getBoolean(3, false) ?: false)
        bind.tvCode?.setVisible(typedArray?.getBoolean(4, false) ?: false)
    }

    fun setCodeVisible(isShow:Boolean){
        bind.tvCode?.setVisible(isShow)
    }

    fun setInputEnabled(isEnabled: Boolean) {
        bind.editContent?.isEnabled = isEnabled
    }

    fun setCleanShow(isShow: Boolean) {
        bind.clearIcon?.setVisible(isShow)
    }

    fun getEditView(): EditText {
        return bind.editContent
    }

    /**
     * A visible first country code needs more than 7 digits and the second more than 10; either
     * then gets the numeric prefix from getCountryCode. Example: 12345678 with the first code
     * gives "85512345678".
     */
    fun getInputText(): String {
        if (bind.tvCode?.text == resources.getStringArray(R.array.country_code)[0]){
            if (bind.tvCode.visibility == VISIBLE){
                if (bind.editContent?.text.toString().trim().length > 7){
                    return getCountryCode() + bind.editContent?.text.toString().trim()
                }
            }
        }
        if (bind.tvCode?.text == resources.getStringArray(R.array.country_code)[1]){
            if (bind.tvCode.visibility == VISIBLE){
                if (bind.editContent?.text.toString().trim().length > 10){
                    return getCountryCode() + bind.editContent?.text.toString().trim()
                }
            }
        }
        // A phone number that fails its length check is not rejected here; it falls through to the
        // generic rule below.
        if (bind.tvCaptcha.visibility == VISIBLE) {
            if (bind.editContent?.text.toString().trim().length > 5) {
                return bind.editContent?.text.toString().trim()
            }
        }
        // Any trimmed input of 5 characters or fewer gives "", so callers can treat an empty
        // result as invalid input.
        return if (bind.editContent?.text.toString().trim().length > 5) {
            bind.editContent?.text.toString().trim()
        } else ""
    }
    /**
     * Returns the trimmed text with no length check or country prefix.
     */
    fun getOnlyText():String {
        return bind.editContent?.text.toString().trim()
    }
    fun setInputText(text:String){
        bind.editContent?.setText(text)
    }


    fun getCaptchaTextView(): TextView {
        return bind.tvCaptcha
    }

    fun setCaptchaListener(l: OnClickListener) {
        bind.tvCaptcha?.setOnClickListener(l)
    }


    /**
     * Any label other than the first array entry maps to "86".
     */
    fun getCountryCode(): String = if (bind.tvCode?.text == resources.getStringArray(R.array.country_code)[0]) "855" else "86"

    fun setCode(code: String){
        val stringArray = resources.getStringArray(R.array.country_code)
        // Only "855" selects the first entry; every other value, including an empty string,
        // selects the second.
        if (code == "855"){
            bind.tvCode?.text = stringArray[0]
        }else{
            bind.tvCode?.text = stringArray[1]
        }
    }

    fun setCodeLister(l: (()->Unit)){
        codeSelectLister = l
    }

    /**
     * 弹出国家码选择框
     */
    private fun showCodeDialog() {
        // The picker index indexes the same array, so the chosen label is always one of the
        // country_code entries.
        val codeList = resources.getStringArray(R.array.country_code)
        val listener = e_2 { options1, option2, options3, _ ->
            bind.tvCode?.text = codeList[options1]
            codeSelectLister?.invoke()
        }
        val pvOptions = OptionsPickerBuilder(context, listener)
            .setCancelText(stringRes(R.string.cancel))
            .setSubmitText(stringRes(R.string.confirm))
            .build()
        pvOptions.z(codeList.toList())
        // The keyboard is hidden before the picker opens so it does not cover the picker.
        KeyboardUtils.d(this)
        pvOptions.u()
    }

}
