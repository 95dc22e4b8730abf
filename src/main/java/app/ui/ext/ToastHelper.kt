/*
 * Shows short toasts; null or empty text, including an empty resolved string resource, is dropped
 * without a toast.
 */
package app.ui.ext

import androidx.annotation.StringRes
import com.blankj.utilcode.util.ToastUtils

object ToastHelper {
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        ToastUtils.showShort(msg)
    }

    fun showRes(@StringRes msgRes: Int) {
        show(msgRes.newString())
    }
}
