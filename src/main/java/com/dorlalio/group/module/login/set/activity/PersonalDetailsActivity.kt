/*
 * Shows a store application passed in under the "data" extra, read-only. initData fills the base
 * view and photo view from it and asks the presenter to turn its coordinates into place text,
 * which arrives later through a callback. Tapping a photo previews the whole gallery, starting
 * from the tapped one.
 */
package com.dorlalio.group.module.login.set.activity

import android.content.Context
import android.content.Intent
import app.ui.binding.PersonalDetailsBinding
import app.shop.store.BaseStorePresenter
import app.shop.store.StorePresenter
import app.shop.store.StoreView
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.common.BusinessHelper
import com.dorlalio.group.bean.common.ImageBean
import com.dorlalio.group.bean.login.StoreApply

class PersonalDetailsActivity : DorlaLioActivity<BaseStorePresenter, PersonalDetailsBinding>(),
    StoreView {

    companion object Launcher {
        /**
         * The key "data" must match the one initData reads back.
         */
        fun start(context: Context, storeApply: StoreApply) {
            val intent = Intent(context, PersonalDetailsActivity::class.java)
            intent.putExtra("data", storeApply)
            context.startActivity(intent)
        }
    }

    private var storeApply: StoreApply? = null
    override fun createPresenter(): BaseStorePresenter = StorePresenter(this)
    override fun createBinding(): PersonalDetailsBinding {
        return PersonalDetailsBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitleRes(R.string.title_personal_details)
        // This is null when the activity starts without the extra; the views then stay empty, but
        // the photo listeners below are still set.
        storeApply = intent.getParcelableExtra("data")
        storeApply?.let {
            getBinding()?.baseView?.setData(it)
            // A StoreApply without lat or lng shows no location.
            if (it.lat != null && it.lng != null) {
                // The place text is set when the callback runs; a null result becomes an empty
                // string.
                getPresenter().geocode(it.lat!!.toDouble(), it.lng!!.toDouble()) { location ->
                    getBinding()?.baseView?.setLocation(location ?: "")
                }
            }
            getBinding()?.storePhotoView?.setData(it)
        }
        getBinding()?.storePhotoView?.setImageClickListener { adapter, _, position ->
            // The photo adapter holds the image URLs
            val items = adapter.data as? MutableList<String>
            if (items != null) {
                // Each URL is wrapped in its own ImageBean so the preview gets every photo and
                // opens at the tapped index, e.g. tapping the third of five photos opens it at 2.
                val list: MutableList<ImageBean> = ArrayList()
                for (item in items) {
                    val imageBean = ImageBean()
                    imageBean.imageUrl = item
                    list.add(imageBean)
                }
                BusinessHelper.openPreviewPicture(this, list, position)
            }
        }
        getBinding()?.storePhotoView?.setSingleImageClickListener {
            BusinessHelper.openPreviewPicture(this, it)
        }
    }

}
