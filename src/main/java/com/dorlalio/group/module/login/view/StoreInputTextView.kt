/*
 * A text view that opens StoreInputActivity on click and receives the edited value back through
 * EventBus. Each instance builds a key from its class name and identity hash and passes it to the
 * activity; onEventResult accepts only events that carry this key. It registers when attached and
 * unregisters when detached, so it receives results only while it is in a window. In dualMode it
 * keeps a second value, and isSecondActive decides which of the two values the text shows.
 */
package com.dorlalio.group.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.MultiStringBean
import com.dorlalio.group.bean.common.StoreInputEvent
import com.dorlalio.group.module.login.activity.StoreInputActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 点击之后跳转的界面写在view中了
 */
class StoreInputTextView : AppCompatTextView {

    private var resultListener: ((bean: MultiStringBean) -> Unit)? = null
    private var resultListener2: ((bean: MultiStringBean, bean2: MultiStringBean) -> Unit)? = null

    /**
     * The text follows this value only while the first value is active; otherwise the field
     * changes without touching the text.
     */
    var multiText: MultiStringBean? = null
        set(value) {
            field = value
            if (!isSecondActive) {
                setText(multiText?.currentText)
            }
        }

    var multiText2: MultiStringBean? = null
        set(value) {
            field = value
            if (isSecondActive) {
                setText(multiText2?.currentText)
            }
        }

    /**
     * Passed to StoreInputActivity on every click.
     */
    private var editorInputType: Int = 0

    var dualMode = false
    var isSecondActive = false

    private var fieldName: String? = null
    var hintText: String? = null

    /**
     * Gives a key such as "StoreInputTextView@1b6d3586". It is fixed for the life of the instance,
     * so a result sent back under it reaches this view.
     */
    private val resultKey = instanceTag(this)

    constructor(context: Context) : super(context) {
        setHint(R.string.please_input)
        // Passes the current values, so the editor opens on what the view already holds.
        setOnClickListener {
            StoreInputActivity.start(context, resultKey, editorInputType, multiText, multiText2, fieldName, hintText)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setHint(R.string.please_input)
        setOnClickListener {
            StoreInputActivity.start(context, resultKey, editorInputType, multiText, multiText2, fieldName, hintText)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setHint(R.string.please_input)
        setOnClickListener {
            StoreInputActivity.start(context, resultKey, editorInputType, multiText, multiText2, fieldName, hintText)
        }
    }

    private fun instanceTag(o: Any) =
        o.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(o))

    /**
     * Returns this, so calls can be chained.
     */
    fun setFieldName(name: String): StoreInputTextView {
        this.fieldName = name
        return this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventResult(event: StoreInputEvent) {
        // Events with another key are ignored. multiText is set before resultListener runs, so the
        // listener sees the updated text. The second value is applied only in dualMode and only
        // when data2 is non-null, and resultListener2 then receives both values.
        if (event.key == resultKey) {
            multiText = event.data
            resultListener?.invoke(event.data)
            if (dualMode && event.data2 != null) {
                multiText2 = event.data2
                resultListener2?.invoke(event.data, event.data2!!)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Register and unregister are paired on attach and detach, so a view that is detached and
        // attached again is registered only once.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    fun setOnResultListener(listener: ((bean: MultiStringBean) -> Unit)?) {
        resultListener = listener
    }

    fun setOnResultListener2(listener: ((bean: MultiStringBean, bean2: MultiStringBean) -> Unit)?) {
        resultListener2 = listener
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
    }

    companion object
}
