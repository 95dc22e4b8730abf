/*
 * Shows a consent row: a toggle image next to a sentence whose two coloured segments open the
 * registration and privacy pages. haveSelect holds the consent state. Tapping the image or the
 * plain text flips it and copies it into ivSelect.isSelected. Callers such as LoginActivity read
 * haveSelect before going on.
 */
package com.dorlalio.group.module.location.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.dorlalio.group.R

import app.ui.binding.ViewPolicyCheckBinding
import app.ui.ext.colorOf
import app.ui.ext.stringRes

class PolicyCheckView : LinearLayout {

    /**
     * It has no initializer, so every constructor must assign it before anything reads bind,
     * including setTips.
     */
    var bind: ViewPolicyCheckBinding

    /**
     * Both constructors repeat the same setup, so a change to one must be copied to the other.
     * Otherwise views built in code and views inflated from XML will behave differently.
     */
    constructor(context: Context) : super(context) {
        bind = ViewPolicyCheckBinding.inflate(LayoutInflater.from(getContext()), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        bind.ivSelect.setOnClickListener {
            haveSelect = !haveSelect
            it.isSelected = haveSelect
        }
        // This runs after inflation because setTips writes into bind.tvContent.
        setTips(false)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        bind = ViewPolicyCheckBinding.inflate(LayoutInflater.from(getContext()), this)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
        bind.ivSelect.setOnClickListener {
            haveSelect = !haveSelect
            it.isSelected = haveSelect
        }
        setTips(false)
    }



    /**
     * It starts false, and within this class only the two tap handlers change it.
     */
    var haveSelect = false

    fun setTips(settleIn: Boolean) {
        // The sentence is four resources joined in order, and each length is kept to work out span
        // offsets. For example, lengths 5, 4, 3 and 6 give linked ranges 5..9 and 12..18 (end
        // exclusive), which leaves the third piece plain.
        val start = stringRes(R.string.register_policy_1)
        val startLen = start.length
        val tips = SpannableStringBuilder(start)
        val middle = stringRes(R.string.settle_in_register)
        val middleLen = middle.length
        tips.append(middle)
        val read = context.getString(R.string.register_policy_2)
        val readLen = read.length
        tips.append(read)
        val and = stringRes(R.string.register_policy_3)
        val andLen = and.length
        tips.append(and)
        // The colour spans and click spans use the same ranges, so the coloured text is exactly
        // the tappable text. Changing one range without the other splits them apart.
        tips.setSpan(
            ForegroundColorSpan(colorOf(R.color.colorAccent)),
            startLen,
            startLen + middleLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tips.setSpan(
            ForegroundColorSpan(colorOf(R.color.colorAccent)),
            startLen + middleLen + readLen,
            startLen + middleLen + readLen + andLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tips.setSpan(
            RegisterPolicySpan(),
            startLen,
            startLen + middleLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        tips.setSpan(
            PrivacyPolicySpan(),
            startLen + middleLen + readLen,
            startLen + middleLen + readLen + andLen, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpans never receive taps. The transparent
        // highlight hides the pressed background on a link.
        bind.tvContent.movementMethod = LinkMovementMethod.getInstance()
        bind.tvContent.highlightColor = resources.getColor(android.R.color.transparent)
        bind.tvContent.text = tips
        // Tapping the plain parts of the text toggles the checkbox as well, and ivSelect is kept
        // in step with haveSelect. A link tap leaves the link selected and toggles nothing.
        bind.tvContent.setOnClickListener {
            if (bind.tvContent.hasSelection()) return@setOnClickListener
            haveSelect = !haveSelect
            bind.ivSelect.isSelected = haveSelect
        }
    }

}
