package app.base

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.dialog2.BaseBindingDialog

/**
 * A dialog of the screen's full width at its bottom.
 */
abstract class BaseBottomDialog<VB : ViewBinding>(context: Context) : BaseBindingDialog<VB>(context) {

    val binding: VB get() = viewBinding

    /**
     * A full-width dialog aligned to the bottom spans the screen's bottom edge.
     */
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun isBottomAligned() = true
}
