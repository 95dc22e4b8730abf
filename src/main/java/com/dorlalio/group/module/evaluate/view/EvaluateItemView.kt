/*
 * Binds one evaluation record into a list item: order number, avatar, nickname, star score, a
 * shortened comment, its pictures and the creation time. setData can be called again on the same
 * view, and each call resets the texts, pictures and click listeners from the new record. Which
 * action link shows depends on haveReply, and both links open the evaluation details screen for
 * the record's order_no.
 */
package com.dorlalio.group.module.evaluate.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ViewEvaluateItemBinding
import app.ui.ext.DateFormats
import app.ui.ext.secondTimeToDateString
import app.ui.ext.imageUrlWithSpec
import app.ui.ext.loadImage
import app.ui.ext.setVisible
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.BusinessHelper
import com.dorlalio.group.bean.common.ImageBean
import com.dorlalio.group.bean.evalute.EvaluateBean
import com.dorlalio.group.module.evaluate.EvaluationActivity
import com.dorlalio.group.module.evaluate.details.EvaluationDetailsActivity

class EvaluateItemView : LinearLayout {
    var bind: ViewEvaluateItemBinding

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_evaluate_item, this)
        bind = ViewEvaluateItemBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_evaluate_item, this)
        bind = ViewEvaluateItemBinding.bind(rootView)
    }

    /**
     * Both click handlers open the same details screen keyed by order_no; they differ only in
     * which link triggers them.
     */
    private fun onEvaluateClick(data: EvaluateBean, view: View) {
        EvaluationDetailsActivity.start(context, data.order_no)
    }

    private fun onLookCommentClick(data: EvaluateBean, view: View) {
        EvaluationDetailsActivity.start(context, data.order_no)
    }

    fun setData(data: EvaluateBean) {
        bind.tvOrderNo.text = data.order_no
        bind.shapeView.loadImage(data.avatar.imageUrlWithSpec("!80x80.jpg"))
        bind.tvNickName.text = data.nickname
        // A null score shows zero stars.
        bind.ratingBar.setStar(data.score ?: 0f)
        // Comments over 50 characters are cut to 50 plus "...", e.g. 60 characters become 53. A
        // null comment clears the previous text, so none carries over when the view is reused.
        var content = data.content
        if (content != null) {
            if (content.length > 50) {
                content = content.substring(0, 50) + "..."
            }
        }
        bind.tvComment.text = content
        bind.picture.setPictureList(data.images)
        // A new listener is set on each call and captures this record, so a reused view never
        // previews the previous record's images.
        bind.picture.setOnPictureListener(object : PictureLayout.OnPictureListener() {
            override fun onPictureClick(index: Int, uri: Uri?) {
                super.onPictureClick(index, uri)
                // With null images the tap does nothing. Otherwise each URL becomes an ImageBean,
                // and the preview opens at the tapped index, but only when the host context is an
                // EvaluationActivity.
                data.images?.let {
                    val imageBeans = mutableListOf<ImageBean>()
                    for (url in it) {
                        val imageBean = ImageBean()
                        imageBean.imageUrl = url
                        imageBeans.add(imageBean)
                    }
                    (context as? EvaluationActivity)?.let { activity ->
                        BusinessHelper.openPreviewPicture(activity, imageBeans, index)
                    }
                }
            }
        })
        bind.tvTime.text = data.create_time.secondTimeToDateString(DateFormats.dateTimeFormat)
        // Exactly one link is visible: tvEvaluateView while there is no reply, and tvLookComment
        // once a reply exists.
        bind.tvEvaluateView.setVisible(!data.haveReply())
        bind.tvLookComment.setVisible(data.haveReply())
        bind.tvEvaluateView.setOnClickListener { onEvaluateClick(data, it) }
        bind.tvLookComment.setOnClickListener { onLookCommentClick(data, it) }
    }
}
