package app.util

import android.content.Context
import d.d.a.c.f_2
import d.d.a.c.g_2
import java.io.File
import java.io.InputStream

object FileUtils {

    fun getExternalFilePath(context: Context, fileName: String, canDelete: Boolean = true): String? {
        val file = try {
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
        return g_2.d(input)
    }

    fun saveStream(filePath: String?, inputStream: InputStream, removeOldFile: Boolean): Boolean {
        return f_2.b(filePath, inputStream, removeOldFile)
    }
}
