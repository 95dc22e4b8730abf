/*
 * Describes a picture pick, with crop on and a 1:1 ratio by default, and copies these values into
 * a PickerParams through its Builder.
 */
package com.dorlalio.group.bean.common

import app.image.picker.model.PickerParams

class DefaultPictureChooseParams(
    var selectNum: Int
) {
    var isCrop: Boolean = true
    var xRatio: Int = 1
    var yRatio: Int = 1

    constructor(selectNum: Int, isCrop: Boolean) : this(selectNum) {
        this.isCrop = isCrop
    }

    fun changeToPictureParams(): PickerParams {
        return PickerParams.Builder()
            .setCropEnabled(isCrop)
            .setMaxSelectNum(selectNum)
            .setRatio(xRatio, yRatio).build()
    }
}
