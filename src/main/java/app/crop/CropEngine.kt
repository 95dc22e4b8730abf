/*
 * Starts uCrop for the picker. createOptions sets up a crop frame, a grid, visible bottom controls
 * and the aspect ratio from params.config. onStartCrop attaches those options and the Glide-based
 * CropImageLoader, then opens the crop screen for the given request code.
 */
package app.crop

import android.net.Uri
import androidx.fragment.app.Fragment
import app.image.picker.model.PickerParams
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

class CropEngine(val params: PickerParams) : CropFileEngine {

    fun createOptions(): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        // The ratio values are converted to floats; for example, ratioX 16 and ratioY 9 lock the
        // frame to 16:9.
        options.withAspectRatio(params.config.ratioX.toFloat(), params.config.ratioY.toFloat()) // 设置裁剪比例
        options.isCropDragSmoothToCenter(false) // 设置图剪裁图片拖动到一定程度自动缓慢居中截图
        options.isForbidSkipMultipleCrop(false) // 是否禁止 跳过 多图裁剪
        options.setMaxScaleMultiplier(100f)
        return options
    }

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val options = createOptions()
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource) //源文件 目标文件 裁剪图片源
        uCrop.withOptions(options) //参数信息
        uCrop.setImageEngine(CropImageLoader()) //设置图片加载引擎
        // The fragment must be attached to an activity, since activity!! throws when it is null.
        uCrop.start(fragment.activity!!, fragment, requestCode) //开始剪切
    }
}
