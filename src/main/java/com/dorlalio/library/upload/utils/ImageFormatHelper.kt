/*
 * Reads the first four bytes of the content at the Uri and compares them with the PNG, GIF and
 * JPEG signatures. A null Uri, a stream that cannot be opened or read, or an unknown signature
 * gives null.
 */
package com.dorlalio.library.upload.utils

import android.content.Context
import android.net.Uri

/**
 * Tells an image's format from its first bytes.
 */
object ImageFormatHelper {
    enum class FORMAT { JPG, PNG, GIF }

    fun getImageFormat(context: Context, uri: Uri?): FORMAT? {
        uri ?: return null
        val head = try {
            // read may fill fewer than four bytes; any places it does not reach stay zero.
            context.contentResolver.openInputStream(uri)?.use { input -> ByteArray(4).also { input.read(it) } }
        } catch (e: Exception) {
            null
        } ?: return null
        return when {
            head[0] == 0x89.toByte() && head[1] == 'P'.code.toByte() && head[2] == 'N'.code.toByte() -> FORMAT.PNG
            head[0] == 'G'.code.toByte() && head[1] == 'I'.code.toByte() && head[2] == 'F'.code.toByte() -> FORMAT.GIF
            head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte() -> FORMAT.JPG
            else -> null
        }
    }
}
