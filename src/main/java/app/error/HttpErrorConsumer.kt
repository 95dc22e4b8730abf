/*
 * RxJava error consumer that turns a failed request into a user message and an optional callback.
 * Each error first dismisses loading and resets listeners on an MvpView, then is matched by type.
 * HTTP errors parse the server's JSON error body; service, parse and network errors map to carried
 * or fixed texts; composite errors are unwrapped. Toasts appear only when showToast is set, and
 * errorCallback receives the throwable's message.
 */
package app.error

import com.dorlalio.group.R
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.http.ServicesException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.base.ui.MvpView
import app.mvp.BaseView
import app.ui.ext.showToastText
import app.ui.ext.stringRes
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Consumer
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Http Error
 */
open class HttpErrorConsumer(
    private val baseView: BaseView,
    private val showToast: Boolean
) : Consumer<Throwable> {

    var errorCallback: ((String?) -> Unit)? = null

    override fun accept(throwable: Throwable) = onError(throwable)

    open fun onError(throwable: Throwable) {
        if (baseView is MvpView<*, *>) {
            baseView.dismissLoading()
            baseView.initListeners()
        }

        var dorlaLioResult: DorlaLioResult<*>? = null
        if (throwable is HttpException) {
            val errorBody = throwable.response()?.errorBody()
            // The error body is read once here; a body that is not JSON gives no result.
            dorlaLioResult = try {
                Gson().fromJson(errorBody?.string(), DorlaLioResult::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            // Only the parsed server message is toasted, so an unparsable or empty body shows
            // nothing, yet the callback below still runs.
            if (dorlaLioResult != null && showToast) {
                showToastText(dorlaLioResult, dorlaLioResult.msg)
            }
        } else if (throwable is ServicesException) {
            showError(throwable.msg)
        } else if (throwable is JsonSyntaxException) {
            showError(R.string.data_format_error.stringRes())
        } else if (throwable is UnknownHostException) {
            showError(R.string.check_network.stringRes())
        } else if (throwable is ConnectException) {
            showError(R.string.check_network.stringRes())
        } else if (throwable is SocketTimeoutException) {
            showError(R.string.network_error.stringRes())
        } else if (throwable is CompositeException) {
            // Unwraps to the first non-composite cause and handles it as if thrown alone; that call
            // runs the callback.
            val firstCause = throwable.exceptions
                ?.firstOrNull { it !is CompositeException }
            if (firstCause != null) {
                // The recursive call repeats the dismiss and listener reset, and the callback
                // fires once, with the cause's message rather than the composite's.
                accept(firstCause)
                return
            } else {
                showError(throwable.message)
            }
        } else {
            showError(throwable?.message)
        }

        errorCallback?.invoke(throwable?.message)
    }

    fun showError(message: String?) {
        // A null message gives no toast; onError still reaches the callback afterwards.
        message ?: return
        if (showToast) {
            showToastText(this, message)
        }
    }
}
