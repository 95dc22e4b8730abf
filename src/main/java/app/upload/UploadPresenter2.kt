package app.upload

import app.mvp.BasePresenter
import com.dorlalio.group.bean.common.UploadResult

abstract class UploadPresenter2(
    view: UploadResultView,
    model: UploadApi
) : BasePresenter<UploadResultView, UploadApi>(view, model) {

    /**
     * Callback receives an int status and the results, and is optional.
     */
    abstract fun uploadImageByOSS(
        showProgress: Boolean = true,
        results: List<UploadResult>,
        callback: ((Int, List<UploadResult>) -> Unit)? = null
    )
}
