/*
 * Wraps one EditText in a row with optional parts: a left icon, a clear button, a password
 * show/hide toggle, a captcha button and a country-code label with a picker. Only the two-argument
 * constructor reads these choices from XML attributes. Screens read the input through
 * getInputText, which returns the trimmed text only if it passes a length check, prefixed by a
 * dialing code when the country-code label applies, and "" otherwise. The label's text is the
 * shared state: the picker and setCode write it, and getCountryCode and getInputText compare it
 * with the first two entries of R.array.country_code.
 */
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
import app.ui.binding.ViewInputItemBinding
import app.ui.ext.setVisible
import app.ui.ext.stringRes
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener

class InputItemView : LinearLayout {
    var bind: ViewInputItemBinding
    /**
     * Run after the picker writes a new label; setCode does not run it.
     */
    var codeSelectListener : (()->Unit)? = null


    /**
     * Starts false whatever inputType the XML set, so the first tap on the toggle always switches
     * to plain text.
     */
    var havePlaintext: Boolean = false

    // Property forms of the accessors below, as the screens read them.
    @get:JvmName("inputTextValue") val inputText: String get() = getInputText()
    @get:JvmName("onlyTextValue") val onlyText: String get() = getOnlyText()
    @get:JvmName("countryCodeValue") val countryCode: String get() = getCountryCode()
    @get:JvmName("editViewValue") val editView: EditText get() = getEditView()
    @get:JvmName("captchaTextViewValue") val captchaTextView: TextView get() = getCaptchaTextView()

    var cleanShow: Boolean
        /**
         * Any visibility other than VISIBLE reads as false.
         */
        @JvmName("cleanShowValue") get() = bind.clearIcon.visibility == View.VISIBLE
        @JvmName("cleanShowSet") set(value) = setCleanShow(value)

    var captchaListener: ((View) -> Unit)? = null
        set(value) {
            field = value
            // Setting null still installs a click listener, one that does nothing, rather than
            // removing it.
            setCaptchaListener { view -> value?.invoke(view) }
        }

    /**
     * Another name for codeSelectListener, the same one that setCodeListener sets.
     */
    var codeListener: (() -> Unit)?
        get() = codeSelectListener
        @JvmName("codeListenerSet") set(value) { codeSelectListener = value }

    constructor(context: Context?) : super(context) {
        inflate(context, R.layout.view_input_item, this)
        bind = ViewInputItemBinding.bind(rootView)
        // Set after super has read the attributes, so it overrides any orientation given in XML.
        orientation = HORIZONTAL

        bind.plainTextIcon?.setOnClickListener { togglePasswordVisibility(it) }
        bind.clearIcon?.setOnClickListener { clearText(it) }
        bind.codeText?.setOnClickListener { onCodeClick(it) }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.view_input_item, this)
        bind = ViewInputItemBinding.bind(rootView)
        orientation = HORIZONTAL
        bind.plainTextIcon?.setOnClickListener { togglePasswordVisibility(it) }
        bind.clearIcon?.setOnClickListener { clearText(it) }
        bind.codeText?.setOnClickListener { onCodeClick(it) }

        // Runs after the click listeners are wired, so the attributes only change content and
        // visibility.
        initAttributes(context, attrs)
    }

    private fun togglePasswordVisibility(v: View) {
        havePlaintext = !havePlaintext
        if (havePlaintext) {
            bind.plainTextIcon?.setBackgroundResource(R.mipmap.password_un_plaintext)
            bind.codeInput?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            // Moves the cursor back to the end of the text after the transformation method is
            // swapped.
            bind.codeInput?.text?.length?.let { bind.codeInput?.setSelection(it) }
        } else {
            bind.plainTextIcon?.setBackgroundResource(R.mipmap.password_plaintext)
            bind.codeInput?.transformationMethod = PasswordTransformationMethod.getInstance()
            bind.codeInput?.text?.length?.let { bind.codeInput?.setSelection(it) }
        }
    }

    private fun clearText(v: View) {
        // Clears the existing Editable in place, so the input type and transformation stay as they
        // are.
        bind.codeInput?.editableText?.clear()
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
        // typedArray is null only when context is null, and then every line below falls back to
        // its ?: default.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.InputItemView)
        // getString gives null for an absent attribute, which leaves the field empty.
        bind.codeInput?.setText(typedArray?.getString(R.styleable.InputItemView_inputItemText))
        bind.codeInput?.hint = typedArray?.getString(R.styleable.InputItemView_inputItemHint)
        // An absent drawable attribute clears the icon's background.
        bind.leftIcon?.background = typedArray?.getDrawable(R.styleable.InputItemView_inputItemLeftIcon)
        bind.leftIcon?.setVisible(typedArray?.getBoolean(R.styleable.InputItemView_inputItemLeftIconVisible, true) ?: true)
        // An absent editable attribute leaves the field enabled.
        bind.codeInput?.isEnabled = typedArray?.getBoolean(R.styleable.InputItemView_inputItemEditable, true) ?: true
        bind.plainTextIcon?.background = typedArray?.getDrawable(R.styleable.InputItemView_inputItemPlainIcon)
        bind.codeInput?.inputType = typedArray?.getInt(R.styleable.InputItemView_inputItemType, EditorInfo.TYPE_CLASS_TEXT) ?: EditorInfo.TYPE_CLASS_TEXT
        // The captcha button and the code label stay hidden unless their attributes are true.
        bind.captchaText?.setVisible(typedArray?.getBoolean(R.styleable.InputItemView_inputItemShowCaptcha, false) ?: false)
        bind.codeText?.setVisible(typedArray?.getBoolean(R.styleable.InputItemView_inputItemShowCode, false) ?: false)
        // Returns the array to the framework's pool, so it must come after the last read.
        typedArray?.recycle()
    }

    fun setCodeVisible(isShow:Boolean){
        bind.codeText?.setVisible(isShow)
    }

    fun setInputEnabled(isEnabled: Boolean) {
        bind.codeInput?.isEnabled = isEnabled
    }

    fun setCleanShow(isShow: Boolean) {
        bind.clearIcon?.setVisible(isShow)
    }

    fun getEditView(): EditText {
        return bind.codeInput
    }

    fun getInputText(): String {
        // Example: the label equals entry 0 and is visible, and the input is "12345678" (8
        // characters, more than 7), so the result is "855" + "12345678" = "85512345678". With only
        // 7 characters this branch fails, and the check at the end returns the bare text.
        if (bind.codeText?.text == resources.getStringArray(R.array.country_code)[0]){
            if (bind.codeText.visibility == VISIBLE){
                if (bind.codeInput?.text.toString().trim().length > 7){
                    return getCountryCode() + bind.codeInput?.text.toString().trim()
                }
            }
        }
        // Entry 1 needs at least 11 trimmed characters to get the "86" prefix.
        if (bind.codeText?.text == resources.getStringArray(R.array.country_code)[1]){
            if (bind.codeText.visibility == VISIBLE){
                if (bind.codeInput?.text.toString().trim().length > 10){
                    return getCountryCode() + bind.codeInput?.text.toString().trim()
                }
            }
        }
        if (bind.captchaText.visibility == VISIBLE) {
            if (bind.codeInput?.text.toString().trim().length > 5) {
                return bind.codeInput?.text.toString().trim()
            }
        }
        // Example: "12345" is 5 characters, which is not more than 5, so the result is "";
        // "123456" is returned as it is.
        return if (bind.codeInput?.text.toString().trim().length > 5) {
            bind.codeInput?.text.toString().trim()
        } else ""
    }
    fun getOnlyText():String {
        // Applies no length check and no prefix, so it can return "".
        return bind.codeInput?.text.toString().trim()
    }
    fun setInputText(text:String){
        bind.codeInput?.setText(text)
    }


    fun getCaptchaTextView(): TextView {
        return bind.captchaText
    }

    fun setCaptchaListener(l: OnClickListener) {
        bind.captchaText?.setOnClickListener(l)
    }


    /**
     * Any label other than entry 0, including an entry at index 2 or later, reads as "86".
     */
    fun getCountryCode(): String = if (bind.codeText?.text == resources.getStringArray(R.array.country_code)[0]) "855" else "86"

    fun setCode(code: String){
        val stringArray = resources.getStringArray(R.array.country_code)
        // Any code other than "855" selects entry 1.
        if (code == "855"){
            bind.codeText?.text = stringArray[0]
        }else{
            bind.codeText?.text = stringArray[1]
        }
    }

    fun setCodeListener(l: (()->Unit)){
        codeSelectListener = l
    }

    /**
     * 弹出国家码选择框
     */
    private fun showCodeDialog() {
        val codeList = resources.getStringArray(R.array.country_code)
        // The label is written before the listener runs, so the listener reads the new code.
        val listener = OnOptionsSelectListener { options1, option2, options3, _ ->
            bind.codeText?.text = codeList[options1]
            codeSelectListener?.invoke()
        }
        val pvOptions = OptionsPickerBuilder(context, listener)
            .setCancelText(stringRes(R.string.cancel))
            .setSubmitText(stringRes(R.string.confirm))
            .build<String>()
        // The picker lists the whole array, but only entries 0 and 1 get a prefix in getInputText.
        pvOptions.setPicker(codeList.toList())
        // Hides the soft keyboard before the picker opens.
        KeyboardUtils.hideSoftInput(this)
        pvOptions.show()
    }

}
