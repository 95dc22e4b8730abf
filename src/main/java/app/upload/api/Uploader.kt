/*
 * Upload contract: takes a bean describing the file and returns it with results filled in.
 */
package app.upload.api

import app.upload.model.UploadBean

interface  Uploader{
    fun upload(uploadBean: UploadBean): UploadBean
}
