/*
 * Uploads an image from a content Uri to an OSS bucket and records the outcome on the passed
 * UploadBean. The constructor builds one client from an STS credential URL, the endpoint and fixed
 * timeout, concurrency and retry settings. upload derives an object key from the bean's path and
 * an MD5 of its name plus the current time, re-encodes the image by detected format, and falls
 * back to sending the Uri unchanged. On HTTP 200 the bean gets a URL under domain; otherwise it
 * gets the status code and callback body.
 */
package app.upload.oss

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.dorlalio.library.upload.utils.ImageFormatHelper
import app.upload.api.Uploader
import app.upload.model.UploadBean
import app.upload.util.Md5Helper.md5
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection

class OssUploader constructor(
    context: Context,
    stsServiceUrl: String,
    /**
     * Oss 的 endPoint
     */
    endpoint: String,
    /**
     * 需要上传到那个 Bucket 桶
     */
    private val bucketName: String,
    /**
     * 文件返回完整 URL
     */
    private val domain: String,

    private val debugEnabled: Boolean
): Uploader{


    private val appContext: Context = context.applicationContext
    private val ossClient: OSS


    init {
        val credentialProvider = com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider(stsServiceUrl);

        val conf = ClientConfiguration().apply {
            // 连接超时
            connectionTimeout = 0x0001 * 1000 * 30; // 毫秒
            // socket超时
            socketTimeout = 0x0001 * 1000 * 60; // 毫秒
            // 最大并发请求数
            maxConcurrentRequest = 5;
            // 失败后最大重试次数
            maxErrorRetry = 2;
        }

        ossClient = OSSClient(context, endpoint, credentialProvider, conf)

        if (debugEnabled){
            // 开启Oss日志
            com.alibaba.sdk.android.oss.common.OSSLog.enableLog()
        }

    }

    override fun upload(uploadBean: UploadBean): UploadBean {
        // A null or empty path puts the object at the bucket root; "img" becomes the prefix
        // "img/".
        var pathName = uploadBean.path.let { if (!it.isNullOrEmpty()) "$it/" else "" }
        // The millisecond suffix makes keys differ between calls with the same name; a null name
        // is hashed as the text "null_" plus the time.
        val md5Name = (uploadBean.name + "_" + System.currentTimeMillis()).md5()
        var name = "${pathName}$md5Name${getFileExtension(uploadBean.name)}"

        // An undetected format is treated as JPG and so re-encoded as JPEG.
        val format = ImageFormatHelper.getImageFormat(appContext, uploadBean.file) ?: ImageFormatHelper.FORMAT.JPG

        // Any exception while reading, decoding or compressing, including a null bitmap from
        // undecodable bytes, yields null, and the request is then built from the Uri instead.
        val putObjectRequest: PutObjectRequest = try{
            val contentResolver = appContext.applicationContext.contentResolver
            val inputStream = contentResolver.openInputStream(uploadBean.file!!)
            val data = inputStream?.use { it.readBytes() }
            var bitmap = BitmapFactory.decodeByteArray(data,0, data?.size ?: 0)
            var baos: ByteArrayOutputStream? = null
            when(format){
                ImageFormatHelper.FORMAT.PNG -> {
                    // PNG uploads always get a .png key, whatever extension the name had.
                    name = "${pathName}$md5Name${".png"}"
                    // png 转换
                    baos = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                // GIF leaves baos null, so the file is sent unchanged through the Uri fallback.
                ImageFormatHelper.FORMAT.GIF -> {
                }
                else -> {
                    // Other formats are re-encoded as JPEG at quality 100, while the key keeps the
                    // name's extension: "a.webp" still ends in ".webp".
                    baos = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                }
            }

            if (baos != null)PutObjectRequest(bucketName, name, baos.toByteArray()) else null
        }catch (e: Exception){
            e.printStackTrace()
            null
        } ?: PutObjectRequest(bucketName, name, uploadBean.file)

        // Exceptions thrown by putObject are not caught here and reach the caller.
        val result = ossClient.putObject(putObjectRequest)
        if (result.statusCode == HttpURLConnection.HTTP_OK){
            uploadBean.setSuccessStatus()
            // On Android File.separator is "/", so the URL is domain, a slash, then the key.
            uploadBean.url = (domain + File.separator + name)

            if (uploadBean.waterMark != null){
                // 水印拼接尚未实现
                StringBuilder().append("image/watermark,")
                throw NullPointerException()
            }

            if (debugEnabled){
                Log.d("Upload --> OssUpload", result.toString())
                Log.d("Upload --> OssUpload", "上传结果: ${uploadBean.url}")
            }

        }else{
            // Any status other than 200 is stored as the error code; url is left as it was.
            uploadBean.uploadErrorCode = result.statusCode
            uploadBean.uploadErrorMessage = result.serverCallbackReturnBody
        }

        return uploadBean
    }

    /**
     * Returns the text from the last dot, e.g. "a.b.png" gives ".png"; null, empty, no dot or a
     * trailing dot give ".jpg".
     */
    fun getFileExtension(name: String?): String{
        if (name.isNullOrEmpty()) return ".jpg"
        if (name.endsWith(".")) return ".jpg"
        val dotIndex = name.lastIndexOf(".")
        if(dotIndex >= 0){
            return name.substring(dotIndex)
        }
        return ".jpg"
    }


}
