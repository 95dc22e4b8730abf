/*
 * A clickable span that opens BusinessHelper.privacy in WebViewActivity. updateDrawState skips
 * super, so ClickableSpan's link colour and underline are not applied, and the colour comes from
 * PolicyCheckView's ForegroundColorSpan.
 */
package com.dorlalio.group.module.location.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.dorlalio.group.bean.common.BusinessHelper
import com.dorlalio.group.module.webview.WebViewActivity

class PrivacyPolicySpan : ClickableSpan() {
    override fun onClick(widget: View) {
        WebViewActivity.start(widget.context, BusinessHelper.privacy)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
