/*
 * Adapts Luban compression results to the picker's key-value callback, pairing each source with
 * its compressed file's absolute path, or with null when compression fails.
 */
package app.compress

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.OnNewCompressListener

class CompressCallback(private val listener: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(source: String?, compressFile: File?) {
        listener?.onCallback(source, compressFile?.absolutePath)
    }

    override fun onError(source: String?, e: Throwable?) {
        listener?.onCallback(source, null)
    }
}
