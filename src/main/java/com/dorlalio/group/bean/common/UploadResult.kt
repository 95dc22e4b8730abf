/*
 * A subclass of UploadBean that adds no members of its own.
 */
package com.dorlalio.group.bean.common

import app.upload.model.UploadBean

class UploadResult : UploadBean() {

}
