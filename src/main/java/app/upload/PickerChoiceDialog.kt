/*
 * Bottom dialog letting the user choose between taking a photo and picking from the album. Each
 * option reports a fixed code to the optional listener and then dismisses. The title replaces the
 * layout's default text only when it is non-empty.
 */
package app.upload

import android.content.Context
import android.view.View
import app.base.BaseBottomDialog
import app.ui.binding.DialogUploadSelectBinding

class PickerChoiceDialog(context: Context, private val title: String?) :
    BaseBottomDialog<DialogUploadSelectBinding>(context) {

    private var optionListener: OptionListener? = null

    override fun onViewCreated() {
        super.onViewCreated()
        if (!title.isNullOrEmpty()) {
            viewBinding.tvTitle.text = title
        }
        viewBinding.tvTakePhotos.setOnClickListener(this::onTakePhotosClick)
        viewBinding.tvSelectAlbum.setOnClickListener(this::onSelectAlbumClick)
    }

    /**
     * The album option reports 1 and the camera option reports 2, so callers must match these
     * codes.
     */
    private fun onSelectAlbumClick(view: View) {
        optionListener?.onOptionSelected(1)
        dismiss()
    }

    private fun onTakePhotosClick(view: View) {
        optionListener?.onOptionSelected(2)
        dismiss()
    }

    override fun isTransparentBackground(): Boolean = true

    override fun createBinding(): DialogUploadSelectBinding {
        return DialogUploadSelectBinding.inflate(layoutInflater)
    }

    fun setOptionListener(listener: OptionListener?): PickerChoiceDialog {
        this.optionListener = listener
        return this
    }

    interface OptionListener {
        fun onOptionSelected(position: Int)
    }
}
