/*
 * Wraps the PictureSelector library for picking images. openGallery and openCamera build a
 * selector configured from a PickerParams and start it for a result, previewImages shows a list of
 * paths full screen, and parseResult turns the returned Intent into MediaItem entries. Each entry
 * takes the cropped file first, then a compressed copy, then the original, and getUriForPath turns
 * that path into a Uri. Crop and compress engines are attached only when the matching flags in the
 * params are set.
 */
package app.image.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import app.compress.CompressEngine
import app.crop.CropEngine
import app.image.picker.model.MediaItem
import app.image.picker.model.PickerParams
import app.style.PictureStyle
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

object PictureHelper {

    /**
     * 获取Uri
     */
    fun getUriForPath(activity: Activity, path: String?): Uri? {
        if (path.isNullOrEmpty()) {
            return null
        }
        if (path.startsWith("content://")) {
            return Uri.parse(path)
        }
        val file = File(path)
        if (!file.exists()) {
            return null
        }
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                activity,
                activity.packageName + ".fileprovider", file
            )
        } else Uri.fromFile(file)
    }

    /**
     * 公共调用PictureSelector
     */
    fun openGallery(activity: Activity, params: PickerParams) {
        configureGallery(activity, PictureSelector.create(activity), params)
    }

    /**
     * 打开相册
     */
    fun configureGallery(context: Context, selector: PictureSelector, params: PickerParams) {
        // Single mode is chosen only when maxSelectNum is exactly 1; the default of 9 gives
        // multiple selection capped at 9. A disabled crop or compress flag passes null, so that
        // engine does not run.
        selector.openGallery(SelectMimeType.ofImage())
            .setImageEngine(ImageEngine.get())
            .setSelectorUIStyle(PictureStyle(context))
            .setCompressEngine(if (params.config.compressEnabled) CompressEngine(params) else null)
            .setCropEngine(if (params.config.cropEnabled) CropEngine(params) else null)
            .setSelectionMode(
                if (params.config.maxSelectNum == 1)
                    SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE
            )
            .setMaxSelectNum(params.config.maxSelectNum)
            .isDisplayCamera(params.config.displayCamera)
            .isPreviewImage(true)
            .setRecordVideoMaxSecond(params.config.recordMaxSecond)
            .setSelectMaxDurationSecond(params.config.maxDurationSecond)
            .isGif(params.config.gifEnabled)
            .forResult(37155)
    }

    /**
     * 图片预览
     */
    fun previewImages(activity: Activity, imageList: List<MediaItem>, position: Int) {
        // An empty list opens nothing, and position is not checked against the list here.
        if (imageList.isEmpty()) {
            return
        }
        val selectList: ArrayList<LocalMedia> = ArrayList()
        for (value in imageList) {
            // Only the path is copied into each LocalMedia; position indexes this same list.
            val media = LocalMedia()
            media.path = value.path
            selectList.add(media)
        }
        PictureSelector.create(activity)
            .openPreview()
            .setImageEngine(ImageEngine.get())
            .setSelectorUIStyle(PictureStyle(activity))
            .isPreviewFullScreenMode(true)
            .startActivityPreview(position, false, selectList)
    }

    fun parseResult(activity: Activity, data: Intent): List<MediaItem> {
        val result: MutableList<MediaItem> = ArrayList()
        // Reads the selected LocalMedia list that PictureSelector put into the result Intent.
        val selectList = PictureSelector.obtainSelectorList(data)
        for (media in selectList) {
            val item = MediaItem()
            // Priority: a non-empty crop path wins; a compress path is used only when it differs
            // from realPath, so a compress step that left the original file falls through to the
            // original branch.
            if (!TextUtils.isEmpty(media.cutPath)) {
                // 裁剪过
                item.path = media.cutPath
                item.uri = getUriForPath(activity, media.cutPath)
            } else if (!TextUtils.isEmpty(media.compressPath) && !TextUtils.equals(
                    media.compressPath,
                    media.realPath
                )
            ) {
                // 压缩过
                item.path = media.compressPath
                item.uri = getUriForPath(activity, media.compressPath)
            } else {
                // 原图
                item.path = media.realPath
                item.uri = getUriForPath(activity, media.path)
            }
            item.mimeType = media.mimeType
            item.duration = media.duration
            result.add(item)
        }
        return result
    }

    /**
     * 打开拍照
     */
    fun openCamera(activity: Activity, params: PickerParams) {
        // Unlike the gallery, the camera selector gets no image engine, UI style or selection
        // limits; only the compress and crop engines follow the params.
        configureCamera(PictureSelector.create(activity), params)
    }

    /**
     * 配置照相
     * @param selector 选择
     * @param params     参数
     */
    fun configureCamera(selector: PictureSelector, params: PickerParams) {
        // 单独拍照
        selector.openCamera(SelectMimeType.ofImage())
            .setCompressEngine(if (params.config.compressEnabled) CompressEngine(params) else null)
            .setCropEngine(if (params.config.cropEnabled) CropEngine(params) else null)
            .forResultActivity(37157)
    }
}
