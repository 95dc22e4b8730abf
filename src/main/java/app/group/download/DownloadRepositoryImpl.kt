package app.group.download

import app.net.ProgressListener
import app.network.HttpHelper
import app.util.FileUtils
import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.DownloadInfo
import com.dorlalio.library.network.HttpManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File

/**
 * Downloads a file to info.fullFilePath on an IO thread, reporting progress to the listener, and
 * answers the info with its code and message set.
 */
class DownloadRepositoryImpl {

    fun download(info: DownloadInfo, listener: ProgressListener? = null): Observable<DorlaLioResult<DownloadInfo>> {
        val url = info.downloadUrl
        // No request is made; the answer comes at once with ERROR_CODE_URL_NULL in info.code.
        if (url.isNullOrEmpty()) {
            info.code = DownloadInfo.ERROR_CODE_URL_NULL
            return Observable.just(DorlaLioResult<DownloadInfo>().apply { status = 0; data = info })
        }
        // Registered under the URL before the request starts, so progress from the first byte
        // reaches the listener.
        HttpManager.instance.addProgressListener(url, listener)
        return HttpHelper.createService(DownloadApi::class.java).download(url)
            .subscribeOn(Schedulers.io())
            .map { body ->
                val file = File(info.fullFilePath)
                // Any missing folders of the path are made first.
                file.parentFile?.mkdirs()
                if (file.exists() && info.reDownloadWhenExists) file.delete()
                // saveStream's last argument appends to the file: a fresh download never appends.
                val saved = body.use { FileUtils.saveStream(file.absolutePath, it.byteStream(), false) }
                if (saved) info.code = DownloadInfo.SUCCESS_CODE
                else {
                    info.code = DownloadInfo.ERROR_CODE_DEFAULT
                    info.message = "could not write ${file.absolutePath}"
                }
                // status is 0 on both outcomes, so callers read info.code; a failed request errors
                // the Observable instead.
                DorlaLioResult<DownloadInfo>().apply { status = 0; data = info }
            }
    }
}
