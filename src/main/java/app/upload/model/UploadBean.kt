/*
 * Mutable record carried through one upload: callers set name, path and file, the uploader fills
 * url or the error fields, and the success check reads both.
 */
package app.upload.model

import android.net.Uri
import android.text.TextUtils

open class UploadBean{

    var uploadErrorCode: Int? = null
    var uploadErrorMessage: String? = null
    var uploadErrorCodeStr: String? = null
    var name: String? = null
    var path: String? = null

    var obj: Any? = null

    var file: Uri? = null
    var url: String? = null

    var waterMark: WaterMark? = null

    /**
     * 上传失败的错误代码
     */
    fun getKnownErrorCode(): String?{
        // Returns the string code only for the three listed values; any other code, or null, gives
        // null.
        return when(uploadErrorCodeStr){
            "408100" -> uploadErrorCodeStr
            "408101" -> uploadErrorCodeStr
            "408103" -> uploadErrorCodeStr
            else -> null
        }
    }
    fun isUploadSuccess(): Boolean{
        return uploadErrorCode == null && !TextUtils.isEmpty(url)
    }


    /*
     * 设置请求成功状态
     * */
    fun setSuccessStatus(){
        uploadErrorCode = null
        uploadErrorCodeStr = null
        uploadErrorMessage = null
    }
}
