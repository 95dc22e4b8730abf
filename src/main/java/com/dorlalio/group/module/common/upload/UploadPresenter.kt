/*
 * Uploads a batch of UploadResult items through the model on an IO thread and reports the outcome
 * on the main thread. The outcome goes to the optional callback, or to view.onUploadResult when no
 * callback is given. The batch is rejected up front if any item has no file. An optional loading
 * dialog can cancel the running subscription. The callback receives 1 with the returned list after
 * a completed request, and 0 with null after a validation or request error. The lazily built
 * ActivityDelegate is released on detach.
 */
package com.dorlalio.group.module.common.upload

import app.ui.ext.showToastRes
import app.ui.ext.showToastText
import app.error.DismissLoadingTask
import app.error.SuccessConsumer
import app.error.HttpErrorConsumer
import app.upload.UploadApi
import app.upload.UploadApiImpl
import app.upload.BaseUploadPresenter
import app.upload.UploadResultView
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.UploadResult
import com.dorlalio.library.base.base.ActivityDelegate
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class UploadPresenter(v : UploadResultView) : BaseUploadPresenter(v, UploadApiImpl()) {

    /**
     * Created on first use from the host activity. onDetach releases it, which forces creation if
     * no upload ever ran.
     */
    private val activityDelegate: ActivityDelegate by lazy {
        ActivityDelegate(view.requireHostActivity(), null)
    }

    override fun onDetach() {
        activityDelegate.release()
        super.onDetach()
    }

    override fun uploadByOss(
        showLoading: Boolean,
        data: MutableList<UploadResult>?,
        callback: ((Int, MutableList<UploadResult>?) -> Unit)?,
    ) {
        // A null or empty list returns without a toast, callback or view notification.
        if (data.isNullOrEmpty()) return

        var hasMissingData = false
        // A single item without a file fails the whole batch, and nothing is sent to the model.
        data.forEachIndexed { index, bean ->
            if (bean.file == null) {
                hasMissingData = true
            }
        }
        if (hasMissingData) {
            showToastRes(this, R.string.data_error)
            callback?.let { it(0, null) }
            if (callback == null) {
                view.onUploadResult(
                    false,
                    data
                )
            }
            return
        }

        // cancelling the loading dialog disposes the running upload
        var disposable: Disposable? = null
        if (showLoading) {
            // The lambda reads disposable when the dialog is cancelled, so it sees the
            // subscription assigned on the next statement.
            activityDelegate.showLoading { disposable?.dispose() }
        }
        disposable = model.uploadImages(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SuccessConsumer<MutableList<UploadResult>?>() {
                override fun onSuccess(data: MutableList<UploadResult>?) {
                    activityDelegate.dismissLoading()

                    val default = view.requireHostActivity().getString(R.string.upload_failed)
                    var errorCode: String? = ""
                    var success = true
                    // The predicate runs only until the first failing item, and only that item
                    // sets success and errorCode. For items [ok, failed with code "E1", failed],
                    // success becomes false and errorCode becomes "E1".
                    val result = data?.firstOrNull { it.isUploadSuccess().not().apply {
                        if (this) {
                            success = false
                            errorCode = it.getKnownErrorCode()
                        }
                    }}
                    // Uses the first failing item's own message, or the generic upload-failed text
                    // when there is none.
                    val msg = result?.uploadErrorMessage ?: default
                    if (!success) {
                        // A non-empty error code takes priority: the toast shows the generic text
                        // followed by the code in parentheses, not the item's message.
                        if (errorCode.isNullOrEmpty().not()) {
                            showToastText(this, "${default}($errorCode)")
                        } else {
                            showToastText(this, msg)
                        }
                    }
                    // Reports 1 even when some items failed; per-item status stays inside data.
                    callback?.let { it(1, data) }
                    if (callback == null) {
                        view.onUploadResult(
                            success,
                            data,
                            null
                        )
                    }
                }
            }, object : HttpErrorConsumer(view, false){
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                    activityDelegate.dismissLoading()

                    showToastRes(this, R.string.upload_failed)
                    // Request errors report 0 with null, matching the missing-file path above.
                    callback?.let { it(0, null) }
                    if (callback == null) {
                        view.onUploadResult(
                            false,
                            data
                        )
                    }
                }
            }, DismissLoadingTask(view, false))
    }
}
