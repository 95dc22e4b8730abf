/*
 * View callback reporting whether an upload succeeded, with the items and optional extra data.
 */
package app.upload

import app.mvp.BaseView
import com.dorlalio.group.bean.common.UploadResult

interface UploadResultView : BaseView {
    fun onUploadResult(
        isSuccess: Boolean,
        files: List<UploadResult>?,
        extra: Any? = null
    )
}
