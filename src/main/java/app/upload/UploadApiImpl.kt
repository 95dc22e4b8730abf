/*
 * Uploads a list of items through UploadManager, one after another, and emits the same items in
 * order as one list.
 */
package app.upload

import com.dorlalio.group.bean.common.UploadResult
import com.dorlalio.library.upload.UploadManager
import io.reactivex.rxjava3.core.Observable

class UploadApiImpl : UploadApi {

    companion object {
        // Uploads in order and stops uploading after the first failure
        private fun uploadSequentially(results: Array<UploadResult>): Observable<MutableList<UploadResult>> {
            // Once an upload fails, later items are still added but not uploaded. With three items
            // where the second fails, the list holds all three, and only the first two were
            // attempted.
            var continueUpload = true
            val resultList = mutableListOf<UploadResult>()
            results.forEach {
                if (continueUpload) {
                    UploadManager.instance.upload(it)
                    continueUpload = it.isUploadSuccess()
                }
                resultList.add(it)
            }
            return Observable.just(resultList)
        }
    }

    override fun uploadImages(uploadResultList: List<UploadResult>): Observable<MutableList<UploadResult>> {
        val arrays = uploadResultList.toTypedArray()
        // Passing the array without spread makes it a single emission, so flatMap runs
        // uploadSequentially once over all items.
        return Observable.fromArray(arrays)
            .flatMap {
                uploadSequentially(it)
            }
    }
}
