/*
 * Collects image picker options through a chained builder whose setters each overwrite one field
 * and return the same builder. Calling build wraps that builder instance itself, so later setter
 * calls on it still change what the built params read.
 */
package com.dorlalio.library.image.album.bean

import com.luck.picture.lib.R

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class PictureSelectorParams private constructor(
 var  builder:Builder
) {
    class Builder {
        //是否裁剪
        var isCrop = true

        // 裁剪比例宽
        var ratioX = 1

        // 裁剪比例高
        var ratioY = 1

        // 裁剪压缩质量
        var cutOutQuality = 20

        // 是否压缩
        var isCompress = true

        // 压缩质量
        var compressQuality = 40

        //最小压缩size
        var minimumCompressSize = 200

        //是否展示相机
        var showCamera = true

        //是否展示gif
        var isShowGif = true

        //选择图片数量
        var selectNum = 9

        //主题样式
        var themeStyleId = R.style.picture_white_style


        fun setCrop(crop: Boolean): Builder {
            this.isCrop = crop
            return this
        }

        /**
         * Width and height are set together; with the defaults 1 and 1 the crop is square.
         */
        fun setRatio(ratioX: Int, ratioY: Int): Builder {
            this.ratioX = ratioX
            this.ratioY = ratioY
            return this
        }

        fun setCutOutQuality(cutOutQuality: Int): Builder {
            this.cutOutQuality = cutOutQuality
            return this
        }

        fun setIsCompress(compress: Boolean): Builder {
            this.isCompress = compress
            return this
        }

        fun setCompressQuality(compressQuality: Int): Builder {
            this.compressQuality = compressQuality
            return this
        }

        fun setMinimumCompressSize(minimumCompressSize: Int): Builder {
            this.minimumCompressSize = minimumCompressSize
            return this
        }

        fun setShowCamera(showCamera: Boolean): Builder {
            this.showCamera = showCamera
            return this
        }

        fun setShowGif(showGif: Boolean): Builder {
            this.isShowGif = showGif
            return this
        }

        /**
         * Overrides the default limit of 9 selectable images.
         */
        fun setSelectNum(selectNum: Int): Builder {
            this.selectNum = selectNum
            return this
        }

        /**
         * Expects a style resource id; the default is the library's white style.
         */
        fun setThemeStyle(themeStyleId: Int): Builder {
            this.themeStyleId = themeStyleId
            return this
        }

        /**
         * Needs no setter calls first; unset fields keep the defaults above.
         */
        fun build(): PictureSelectorParams {
            return PictureSelectorParams(this)
        }
    }

}
