/*
 * Empty class; OssUploader checks only whether a bean's waterMark is non-null.
 */
package app.upload.model

class WaterMark
