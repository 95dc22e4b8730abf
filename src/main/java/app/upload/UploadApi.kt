/*
 * Model contract that takes upload items and emits them back as a mutable list.
 */
package app.upload

import app.mvp.BaseModel
import com.dorlalio.group.bean.common.UploadResult
import io.reactivex.rxjava3.core.Observable

interface UploadApi : BaseModel {
    fun uploadImages(uploadResultList: List<UploadResult>): Observable<MutableList<UploadResult>>
}
