/*
 * A compound view for one evaluation. setData fills the avatar, nickname, rating, comment,
 * pictures and reply box. The reply box is read back by getReply and exposed through getEditView
 * so callers can attach text listeners.
 */
package com.dorlalio.group.module.evaluate.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import app.ui.binding.ItemEvaluateEditBinding
import app.ui.ext.imageUrlWithSpec
import app.ui.ext.loadImage
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.BusinessHelper
import com.dorlalio.group.bean.common.ImageBean
import com.dorlalio.group.bean.evalute.EvaluateBean
import com.dorlalio.group.module.evaluate.details.EvaluationDetailsActivity

class EvaluateDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    var bind: ItemEvaluateEditBinding

    init {
        View.inflate(getContext(), R.layout.view_evaluate_details, this)
        bind = ItemEvaluateEditBinding.bind(rootView)
    }

    fun getEditView(): EditText {
        return bind.editView
    }


    fun getReply(): String {
        // Surrounding whitespace is dropped, so a reply made only of spaces comes back empty.
        return bind.editView.text.toString().trim()
    }

    fun setData(data: EvaluateBean?) {
        if (data == null) return
        bind.shapeView.loadImage(data.avatar.imageUrlWithSpec("!80x80.jpg"))
        bind.tvNickName.text = data.nickname
        // A missing score shows as zero stars.
        bind.ratingBar.setStar(data.score?:0f)
        bind.tvComment.text = data.content
        bind.picture.setPictureList(data.images)
        bind.picture.setOnPictureListener(object:PictureLayout.OnPictureListener(){
            override fun onPictureClick(index: Int, uri: Uri?) {
                super.onPictureClick(index, uri)
                data.images?.let {
                    // map keeps the order of images, so this list lines up with the pictures given
                    // to setPictureList.
                    var list = it.map { ImageBean().apply { imageUrl = it } }
                    val context = this@EvaluateDetailsView.context
                    // The preview opens only when this view sits in an EvaluationDetailsActivity.
                    // In any other context, the tap does nothing beyond the base handler.
                    if (context is EvaluationDetailsActivity) BusinessHelper.openPreviewPicture(context,list, index)
                }
            }
        })
        bind.editView.setText(data.reply)
        // An evaluation that already has a reply is shown read-only.
        bind.editView.isEnabled = !data.haveReply()
    }

    fun setEditEnabled(enabled: Boolean){
        bind.editView.isEnabled = enabled
    }
}
