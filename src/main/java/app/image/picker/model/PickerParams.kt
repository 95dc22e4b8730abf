/*
 * Picker settings held in a mutable Builder; build() wraps the builder itself rather than a copy,
 * so later setter calls on it still change what PictureHelper reads through config.
 */
package app.image.picker.model

class PickerParams(val config: Builder) {

    class Builder {

        // 是否裁剪
        var cropEnabled = true

        // 裁剪宽比例
        var ratioX = 1

        // 裁剪高比例
        var ratioY = 1

        //默认图片最大数
        var maxImageCount = 20

        //是否压缩
        var compressEnabled = true

        //默认压缩质量
        var compressQuality = 40

        //默认压缩最大尺寸
        var compressSize = 200

        //是否显示获取拍照摄像按钮
        var displayCamera = true

        //是否打开gif
        var gifEnabled = true

        //最大选择数量
        var maxSelectNum = 9

        //视频最大时长
        var maxDurationSecond = 60

        //录制视频最大时长
        var recordMaxSecond = 60

        fun build(): PickerParams {
            return PickerParams(this)
        }

        /**
         * 设置裁剪
         * @param cropEnabled 是否裁剪
         * @return Builder
         */
        fun setCropEnabled(cropEnabled: Boolean): Builder {
            this.cropEnabled = cropEnabled
            return this
        }

        /**
         * Stores both parts as given, e.g. setRatio(16, 9) sets ratioX to 16 and ratioY to 9; the
         * defaults are 1 and 1.
         */
        fun setRatio(ratioX: Int, ratioY: Int): Builder {
            this.ratioX = ratioX
            this.ratioY = ratioY
            return this
        }

        /**
         * PictureHelper switches to single selection only when this is exactly 1.
         */
        fun setMaxSelectNum(maxSelectNum: Int): Builder {
            this.maxSelectNum = maxSelectNum
            return this
        }
    }
}
