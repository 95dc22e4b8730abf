/*
 * Shows a purchase's detail pictures as a stack of image rows inside the detailItemImages
 * container. Each constructor inflates item_detail_image into this view and caches that container.
 * bindImages hides the view when there is no purchase or no detail list. Otherwise it rebuilds one
 * inflated row per URL and loads each picture with loadImage.
 */
package com.dorlalio.group.module.detail.item

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.ext.loadImage
import com.dorlalio.group.R
import com.dorlalio.group.bean.manage.GroupPurchase

class DetailItemImageView : LinearLayout {

    lateinit var llImageLayout : LinearLayout

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        inflate(context,R.layout.item_detail_image,this)
        llImageLayout = findViewById(R.id.detailItemImages)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = VERTICAL
        inflate(context,R.layout.item_detail_image,this)
        llImageLayout = findViewById(R.id.detailItemImages)
    }

    constructor(
        context: Context,
        attributeSet: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        orientation = VERTICAL
        inflate(context,R.layout.item_detail_image,this)
        llImageLayout = findViewById(R.id.detailItemImages)
    }

    fun bindImages(purchase: GroupPurchase?){
        if(purchase==null){
            visibility = GONE
            return
        }
        purchase.detail.run {
            if(this==null || isEmpty()){
                visibility = GONE
                return
            }else{
                visibility = VISIBLE
            }
            // Old rows are removed first, so rebinding replaces the pictures instead of adding to
            // them.
            llImageLayout.removeAllViews()
            for(i in 0 until (purchase.detail?.size?:0)){
                // Null entries are skipped, so a list of three URLs with one null gives two rows.
                val url = purchase.detail?.get(i)?:continue
                // Inflated without a parent, so the layout attributes on the row's root are not
                // applied when it is added.
                val itemLayout = View.inflate(context,R.layout.layout_detail_iamge_text,null)
                val image = itemLayout.findViewById<ImageView>(R.id.detailImageTextItem)
                loadImage(image,url)
                llImageLayout.addView(itemLayout)
            }
        }
    }
}
