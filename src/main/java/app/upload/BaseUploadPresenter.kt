/*
 * Declares the OSS upload entry point for presenters bound to UploadResultView and UploadApi.
 * Subclasses decide how loading, data and callback are used.
 */
package app.upload

import app.mvp.BasePresenter
import com.dorlalio.group.bean.common.UploadResult

abstract class BaseUploadPresenter(
    view: UploadResultView,
    model: UploadApi
) : BasePresenter<UploadResultView, UploadApi>(view, model) {

    abstract fun uploadByOss(
        showLoading: Boolean = true,
        data: MutableList<UploadResult>?,
        callback: ((Int, MutableList<UploadResult>?) -> Unit)? = null
    )
}
