/*
 * Compresses the picked images with Luban. Files under the configured size threshold are skipped,
 * and outputs are renamed with a CMP_ prefix while keeping the source extension. Each result is
 * reported through CompressCallback.
 */
package app.compress

import android.content.Context
import android.net.Uri
import app.image.picker.model.PickerParams
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban

class CompressEngine(val params: PickerParams) : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        listener: OnKeyValueResultCallbackListener?
    ) {
        Luban.with(context)
            .load(source)
            .ignoreBy(params.config.compressSize)
            .setRenameListener { filePath ->
                // 提取原文件后缀
                val dotIndex = filePath.lastIndexOf(".")
                // The extension is taken from the last dot in the path: "/dcim/a.png" gives
                // ".png", while a path with no dot falls back to ".jpg".
                val postfix = if (dotIndex != -1) filePath.substring(dotIndex) else ".jpg"
                "${DateUtils.getCreateFileName("CMP_")}$postfix"
            }
            .setCompressListener(CompressCallback(listener))
            .launch()
    }
}
