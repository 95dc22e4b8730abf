/*
 * Sends an UploadBean to a registered uploader chosen by integer id, and records any failure on
 * the same bean instead of throwing. Call init first, because configureOss reads the application
 * context it sets. configureOss registers the OSS uploader under id 1, which matches the default
 * id.
 */
package com.dorlalio.library.upload

import android.content.Context
import app.upload.api.Uploader
import app.upload.model.UploadBean
import app.upload.oss.OssUploader
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import java.net.SocketTimeoutException

class UploadManager private constructor() {
    /**
     * Maps uploader id to Uploader; registering an id again replaces the earlier one.
     */
    private var uploaders: HashMap<Int, Uploader> = HashMap()
    private lateinit var applicationContext: Context
    private var debugMode: Boolean = false
    var defaultUploaderId: Int = 1

    /**
     * Stores the application context rather than the given one.
     */
    fun init(context: Context, debugMode: Boolean, defaultUploaderId: Int): UploadManager {
        this.applicationContext = context.applicationContext
        this.debugMode = debugMode
        this.defaultUploaderId = defaultUploaderId
        return this
    }

    fun configureOss(
            bucketName: String,
            stsServiceUrl: String,
            endpoint: String,
            domain: String,
            debug: Boolean
    ): UploadManager {
        val ossUploader = OssUploader(applicationContext, stsServiceUrl, endpoint, bucketName, domain, debug)
        uploaders[1] = ossUploader
        return this
    }

    fun upload(uploadBean: UploadBean): UploadBean {
        return uploadWith(uploadBean, defaultUploaderId)
    }

    /**
     * Returns the bean it was given, whatever the uploader returns.
     */
    fun uploadWith(uploadBean: UploadBean, uploaderId: Int): UploadBean {
        return try {
            // The fallback block runs when no uploader is registered for the id or the upload
            // result is null.
            uploaders[uploaderId]?.upload(uploadBean) ?: {
                uploadBean.uploadErrorCode = -1
                uploadBean.uploadErrorCodeStr = "408101"
                uploadBean.uploadErrorMessage = ""
            }()
            uploadBean
        } catch (e: Exception) {
            uploadBean.uploadErrorCode = -1
            // Fallback code for exceptions that are neither ClientException nor ServiceException.
            uploadBean.uploadErrorCodeStr = "408102"
            when (e) {
                is ClientException -> {
                    // Error codes are chosen from the cause: a socket timeout, a stream ending
                    // early, or anything else.
                    if (e.cause is SocketTimeoutException) {
                        uploadBean.uploadErrorCodeStr = "408100"
                    } else if (e.cause?.message?.contains("unexpected end of stream on") == true) {
                        uploadBean.uploadErrorCodeStr = "408103"
                    } else {
                        uploadBean.uploadErrorCodeStr = "408104"
                    }
                }

                is ServiceException -> {
                    // Service failures keep the status code and error code from the service.
                    uploadBean.uploadErrorCode = e.statusCode
                    uploadBean.uploadErrorCodeStr = e.errorCode
                }
            }
            uploadBean.uploadErrorMessage = e.message
            uploadBean
        }
    }


    companion object {
        val instance by lazy { UploadManager() }
    }
}
