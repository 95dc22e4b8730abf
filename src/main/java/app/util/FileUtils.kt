/*
 * Small file helpers: a path inside the app's external files directory, a file's MD5 digest as
 * text, and writing a stream to a path. The last two delegate to the utilcode library.
 */
package app.util

import android.content.Context
import com.blankj.utilcode.util.FileIOUtils
import java.io.File
import java.io.InputStream

object FileUtils {

    /**
     * An existing file with that name is deleted when canDelete is true, and the path is returned
     * either way; a failed delete goes unreported.
     */
    fun getExternalFilePath(context: Context, fileName: String, canDelete: Boolean = true): String? {
        val file = try {
            // If the external files directory is null, the parent is null and the file name alone
            // is resolved against the working directory.
            File(context.getExternalFilesDir(null)?.absolutePath, fileName).also {
                if (it.exists() && canDelete) {
                    it.delete()
                }
            }
        } catch (e: Exception) {
            null
        }

        return file?.absolutePath
    }

    fun computeDigest(input: String?): String? {
        return com.blankj.utilcode.util.FileUtils.getFileMD5ToString(input)
    }

    fun saveStream(filePath: String?, inputStream: InputStream, removeOldFile: Boolean): Boolean {
        return FileIOUtils.writeFileFromIS(filePath, inputStream, removeOldFile)
    }
}
