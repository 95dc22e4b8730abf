/*
 * Kotlin extensions and static wrappers for common UI work: resource, string and color lookup,
 * visibility and size changes, image loading through ImageLoader, toasts through ToastHelper,
 * price and date formatting, and lenient integer parsing. Many take an Any receiver so any class
 * can call them, and the JvmName top-level functions give Java plain static forms.
 */
package app.ui.ext

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.image.ImageLoader
import app.util.UrlUtils
import cn.jpush.android.service.JNotifyActivity
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioApplication
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import java.util.Date

val Any.appResources: Resources get() = appContext.resources

/**
 * Looked up on each access through DorlaLioApplication.getInstance(); appResources, screenWidth
 * and screenHeight all go through it.
 */
val Any.appContext: Context get() = DorlaLioApplication.getInstance()

val Any.screenWidth: Int get() = appResources.displayMetrics.widthPixels

val Any.screenHeight: Int get() = appResources.displayMetrics.heightPixels

fun View.setVisible(visible: Boolean) {
    // false uses GONE, so the view also gives up its layout space rather than just turning
    // invisible.
    visibility = if (visible) View.VISIBLE else View.GONE
}

inline fun EditText.addAfterTextChangedListener(crossinline listener: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            listener.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    })
}

fun ImageView.loadImage(
    url: String?,
    @DrawableRes placeholderId: Int = 0,
    @DrawableRes errorId: Int = 0,
    @DrawableRes fallbackId: Int = 0
) {
    ImageLoader.display(this, url, null, placeholderId, errorId, fallbackId)
}

fun View.setViewHeight(height: Float) {
    val layoutParams = layoutParams
    // toInt truncates toward zero, so 12.7f sets 12 px; layoutParams must already be set on the
    // view.
    layoutParams.height = height.toInt()
    setLayoutParams(layoutParams)
}

fun ImageView.loadAvatar(url: String?) {
    ImageLoader.display(
        this,
        url,
        null,
        R.mipmap.default_head,
        R.mipmap.default_head,
        R.mipmap.default_head
    )
}

/**
 * Pads to two fraction digits only when fewer exist: "5" and "5." give "5.00", "5.1" gives "5.10", and
 * "5.123" is returned unchanged, never rounded.
 */
fun String.ensureTwoDecimals(): String {
    // Only the part after the first dot is checked: "1.2.3" splits into three parts, the second is
    // "2", so "0" is appended.
    val decimals = split(".")
    when {
        decimals.size <= 1 -> {
            return this + ".00"
        }
        decimals[1].isEmpty() -> {
            return this + "00"
        }
        decimals[1].length == 1 -> {
            return this + "0"
        }
        else -> {
            return this
        }
    }
}

fun String.formatPrice(): String {
    // For example "12.5" becomes "$12.50" and "12" becomes "$12.00".
    return "$" + ensureTwoDecimals()
}

/**
 * The JvmName keeps this static form from clashing with the extension above, which also compiles
 * to formatPrice(String).
 */
@JvmName("formatPriceOf")
fun formatPrice(price: String): String = price.formatPrice()

fun String.appendDateSuffix(): String {
    // Formats today with DateFormats.shortCompactDateFormat, parses that as an int (0 if it
    // fails), XORs it with the fixed constant and appends the decimal result to the string.
    return this + (parseIntOr(TimeUtils.date2String(Date(), DateFormats.shortCompactDateFormat), 0) xor 0x290e8)
}

fun Long?.toDateString(format: String?): String {
    if (this != null) {
        // A null format falls back to DateFormats.dateTimeFormat; a null receiver yields an empty
        // string.
        return TimeUtils.date2String(Date(this), format ?: DateFormats.dateTimeFormat)
    }
    return ""
}

/**
 * 时间搓，单位秒
 */
fun Long?.secondTimeToDateString(format: String?): String {
    if (this != null) {
        // Seconds become milliseconds before delegating, so 90 turns into 90000; the format rules
        // of toDateString apply unchanged.
        return (this * 1000).toDateString(format)
    }
    return ""
}

inline fun View.findContentRoot(activity: Activity?): ViewGroup? {
    return activity?.window?.decorView?.findViewById(Window.ID_ANDROID_CONTENT)
}

fun Context?.findActivity(): Activity? {
    // When the context resolves to no activity, the top activity is used instead, after finishing
    // it if it is a JNotifyActivity, then querying the top again.
    val activity = ActivityUtils.getActivityByContext(this)
    if (activity != null) {
        return activity
    }
    // 栈顶为 JNotifyActivity 时先将其关闭
    val topActivity = ActivityUtils.getTopActivity()
    if (topActivity is JNotifyActivity) {
        topActivity.finish()
    }
    return ActivityUtils.getTopActivity()
}

@ColorInt
inline fun Int.colorValue(): Int {
    return androidx.core.content.ContextCompat.getColor(appContext, this)
}

fun Int.dimensionPixelOffset(): Int {
    return appResources.getDimensionPixelOffset(this)
}

fun Any.logWithTag(tag: String, message: String?) {
    LogUtils.dTag(tag, message)
}

fun Int.newString(): String {
    // Strings resolve through the top activity when one exists and the application context
    // otherwise; formatString does the same with one format argument.
    return (ActivityUtils.getTopActivity() ?: appContext).getString(this)
}

fun Int.formatString(arg: Int?): String {
    return (ActivityUtils.getTopActivity() ?: appContext).getString(this, arg)
}

fun Int.formatString(arg: String?): String {
    return (ActivityUtils.getTopActivity() ?: appContext).getString(this, arg)
}

fun formatResString(id: Int, arg: String?): String = id.formatString(arg)

fun Any.toast(msgRes: Int) {
    ToastHelper.showRes(msgRes)
}

fun Any.toast(msg: String?) {
    ToastHelper.show(msg)
}

fun TextView.setBold(bold: Boolean): TextView {
    paint.isFakeBoldText = bold
    return this
}

fun Float.dpToPx(): Int {
    return SizeUtils.dp2px(this)
}

fun parseIntOr(value: String?, default: Int): Int {
    return value.parseIntOrNull() ?: default
}

fun parseIntOrZero(value: String?): Int {
    return value.parseIntOrNull() ?: 0
}

fun String?.parseIntOrNull(): Int? {
    if (this == null) return null
    // Any parse failure gives null: "12a" and "3000000000", which overflows Int, both return null,
    // so parseIntOr falls back to its default.
    return try {
        toInt()
    } catch (e: Exception) {
        null
    }
}

fun String?.imageUrlWithSpec(spec: String): String? {
    if (this == null) return null
    // GIFs and strings that UrlUtils.isHttpUrl rejects are returned as they are; only the rest get
    // spec appended, as PictureImageLoader does with "!144x144.jpg".
    if (this.endsWith(".gif")) return this
    if (!UrlUtils.isHttpUrl(this)) return this
    return this + spec
}

@JvmName("imageUrlOf")
fun imageUrlWithSpec(url: String?, spec: String): String? = url.imageUrlWithSpec(spec)

fun Int.stringRes(): String = newString()

@JvmName("stringResOf")
fun stringRes(id: Int): String = id.newString()

/** Toasts the message; the first argument only says who asks. */
fun showToastText(any: Any?, msg: String?) {
    ToastHelper.show(msg)
}

fun showToastRes(any: Any?, id: Int) {
    ToastHelper.showRes(id)
}

fun showToastRes(id: Int) {
    ToastHelper.showRes(id)
}

@ColorInt
fun Int.colorOf(): Int = colorValue()

@ColorInt
@JvmName("colorOfRes")
fun colorOf(id: Int): Int = id.colorValue()

fun screenWidth(any: Any): Int = any.screenWidth

fun screenHeight(any: Any): Int = any.screenHeight

fun dimenPixelOffset(id: Int): Int = id.dimensionPixelOffset()

@JvmName("dpToPxOf")
fun dpToPx(dp: Float): Int = dp.dpToPx()

@JvmName("loadImageInto")
fun loadImage(imageView: ImageView, url: String?) = imageView.loadImage(url)

/**
 * The JvmName is needed because this extension and showToastText(Any?, String?) both compile to a
 * static taking an Object and a String.
 */
@JvmName("showToastTextOn")
fun Any.showToastText(msg: String?) = ToastHelper.show(msg)

@JvmName("setBoldOf")
fun setBold(textView: TextView, bold: Boolean): TextView = textView.setBold(bold)

@JvmName("addAfterTextChangedListenerOf")
fun addAfterTextChangedListener(editText: EditText, listener: (String) -> Unit) = editText.addAfterTextChangedListener(listener)
