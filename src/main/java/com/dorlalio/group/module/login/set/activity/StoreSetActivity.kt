/*
 * Lets the user edit a store application by picking, uploading, previewing and deleting a
 * storefront picture, a logo and a list of inside pictures, then submitting the result. initData
 * restores any StoreApply passed in and wires the click handlers. A picture flows from
 * showPictureChooser through PictureChooseCallback to onImagesSelected, then to uploadImages, and
 * comes back in onUploadResult. The uploadType field is shared state that connects these steps.
 * Each change to head, logo or environment is followed by updateSubmitState, which gates the
 * submit button.
 */
package com.dorlalio.group.module.login.set.activity

import android.content.Context
import android.content.Intent
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.common.BusinessHelper
import com.dorlalio.group.bean.common.DefaultPictureChooseParams
import com.dorlalio.group.bean.common.ImageBean
import com.dorlalio.group.bean.common.UploadResult
import com.dorlalio.group.bean.login.StoreApply
import com.dorlalio.group.module.common.upload.UploadPresenter
import com.dorlalio.group.module.login.view.StoreSetItemMultiView
import com.dorlalio.group.module.login.view.StoreSetItemView
import app.shop.store.BaseStorePresenter
import app.shop.store.StorePresenter
import app.shop.store.StoreView
import app.ui.binding.StoreSetBinding
import app.ui.ext.appendDateSuffix
import app.upload.PickerChoiceDialog
import app.upload.UploadResultView
import app.upload.model.UploadBean
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils

class StoreSetActivity : DorlaLioActivity<BaseStorePresenter, StoreSetBinding>(), StoreView, UploadResultView {
    /**
     * Created on first use and given this activity, which receives the upload results through
     * onUploadResult.
     */
    private val uploadPresenter by lazy { UploadPresenter(this) }
    /**
     * 商店申请信息
     */
    private var storeApply: StoreApply? = null
    /**
     * Slot of the pending pick: 0 storefront, 1 inside, 2 logo. It is written when the chooser
     * opens and read again only when selection and upload results arrive, so opening another
     * chooser before an upload returns sends that upload's result to the newer slot.
     */
    private var uploadType = 0

    override fun createBinding(): StoreSetBinding = StoreSetBinding.inflate(layoutInflater)

    override fun createPresenter(): BaseStorePresenter = StorePresenter(this)

    companion object {
        // A null StoreApply is allowed; initData then starts from an empty StoreApply.
        fun start(context: Context, data: StoreApply?) {
            val starter = Intent(context, StoreSetActivity::class.java)
                .putExtra("data", data)
            context.startActivity(starter)
        }
    }

    // Submit waits for the storefront picture and the logo.
    private fun updateSubmitState() {
        // For example, head as an empty list and logo "x" gives false, because both must be
        // non-empty.
        binding?.tvSubmit?.isEnabled = !storeApply?.head.isNullOrEmpty() && !storeApply?.logo.isNullOrEmpty()
    }

    /**
     * 绑定 Item 点击事件
     */
    private fun bindItemClicks(
        setItem: StoreSetItemView, uploadType: Int, crop: Boolean = false, xRatio: Int = 1, yRatio: Int = 1
    ) {
        //1. 上传图片点击
        setItem.bind?.addLayout?.setOnClickListener { showPictureChooser(uploadType, crop = crop, xRatio = xRatio, yRatio = yRatio) }
        //2. 图片预览点击
        setItem.bind?.ivPicture?.setOnClickListener {
            // Preview opens only when the item currently shows an image.
            setItem.getShowImageBean()?.let { imageBean ->
                BusinessHelper.openPreviewPicture(activity = this, imageItem = imageBean)
            }
        }
        //3. 图片删除点击
        setItem.bind?.ivDelete?.setOnClickListener {
            setItem.clearImage()
            // After the view is cleared, the matching StoreApply field is emptied for each slot so
            // that it matches what is on screen.
            when (uploadType) {
                //门头照
                0 -> {
                    storeApply?.head?.clear()
                }
                //商家LOGO
                2 -> {
                    storeApply?.logo = ""
                }
                //街景照
                3 -> {
                    storeApply?.main = ""
                }
            }
           // Clearing a picture changes what can be submitted.
           updateSubmitState()
        }
    }

    /**
     * 显示图片选择弹框
     */
    private fun showPictureChooser(
        uploadType: Int, maxCount: Int = 1, crop: Boolean = false, xRatio: Int = 1, yRatio: Int = 1
    ) {
        // Stored before the dialog opens, because later callbacks get no slot of their own and
        // read this field.
        this.uploadType = uploadType
        PickerChoiceDialog(
            context = this,
            title = getString(R.string.title_upload_pictures)
        ).setOptionListener(
            PictureChooseCallback(
                maxCount = maxCount,
                crop = crop,
                xRatio = xRatio,
                yRatio = yRatio,
                activity = this
            )
        ).show()
    }

    /**
     * 上传图片
     */
    private fun uploadImages(uploadType: Int, selectList: List<ImageBean>) {
        val list = ArrayList<UploadResult>()
        selectList.forEach {
            val bean = UploadResult()
            bean.file = it.imageUri
            // Every file in a batch gets the same date-suffixed folder path.
            bean.path = "s/i/".appendDateSuffix()
            bean.name = it.fileSuffix
            // Each result is tagged with its slot, although onUploadResult uses the uploadType
            // field to route results.
            bean.obj = uploadType
            list.add(bean)
        }
        // The call returns at once; the outcome arrives later in onUploadResult.
        uploadPresenter.uploadByOss(true, list)
    }

    override fun initData() {
        setTitleRes(R.string.title_store_info)
        //获取传值
        storeApply = intent?.getParcelableExtra("data")
        // Without an extra, the form starts blank and the submit state stays at its layout default
        // until a picture is added.
        if (storeApply == null) {
            storeApply = StoreApply()
        }else{
            LogUtils.i(storeApply?.toString())
            //门头照
            if (!storeApply?.license_images.isNullOrEmpty()) {
                val list = ArrayList<String>()
                // The storefront image shown and stored is storeHead; the license_images check
                // only decides whether this block runs.
                storeApply?.license_images?.let {
                    LogUtils.i(it)
                    val bean = ImageBean()
                    bean.imageUrl = storeApply?.storeHead
                    storeApply?.storeHead?.let { list.add(it) }
                    binding?.setHeader?.bind(bean)
                }
                // head becomes an empty list when storeHead is null, which keeps submit disabled.
                storeApply?.head = list
            }
            //内部照
            if (storeApply?.shop_images != null) {
                val list = ArrayList<ImageBean>()
                storeApply?.environmentImages?.let {
                    it.forEach {
                        val bean = ImageBean()
                        bean.imageUrl = it
                        list.add(bean)
                    }
                }
                LogUtils.i(list.size)
                binding?.setInside?.setImageList(list)
                // environment is taken back from the view so that it holds the view's own request
                // form of the list.
                storeApply?.environment = binding?.setInside?.requestImageList

            }
            //Logo
            if (!storeApply?.show_images.isNullOrEmpty()) {
                val bean = ImageBean()
                bean.imageUrl = storeApply?.storeLogo
                binding?.setLOGO?.bind(bean)
                storeApply?.logo = storeApply?.storeLogo
            }
            updateSubmitState()
        }
        //门头照
        bindItemClicks(binding?.setHeader!!, 0, true)
        //商家LOGO
        bindItemClicks(binding?.setLOGO!!, 2, true)
        //实店照
        binding?.setInside?.setImageClickListener { _, v, position ->
            when (v.id) {
                //添加照片
                R.id.addLayout -> {
                    val size = binding?.setInside?.imageList?.size ?: 0
                    LogUtils.i(size)
                    // Limits the next pick to the remaining room; for example, with 3 images
                    // already shown, the chooser allows MAX_COUNT minus 3.
                    showPictureChooser(1, StoreSetItemMultiView.MAX_COUNT - size)
                }
                //删除照片
                R.id.ivDelete -> {
                    binding?.setInside?.removeImage(position)
                    // The list is synced from the view after removal so that submit sends what is
                    // displayed.
                    storeApply?.environment = binding?.setInside?.requestImageList
                    updateSubmitState()
                }
                //预览照片
                R.id.ivPicture -> binding?.setInside?.imageList?.let {
                    BusinessHelper.openPreviewPicture(
                        activity = this,
                        imageList = it,
                        position = position
                    )
                }
            }
        }
        binding?.tvSubmit?.setOnClickListener {
            storeApply?.let {
                // The block runs only once the presenter reports a successful save; it then opens
                // the status screen and closes this screen.
                presenter.saveShopInfo(it) {
                    SettleInStatusActivity.start(this)
                    ActivityUtils.finishActivity(PersonalSetActivity::class.java)
                    ActivityUtils.finishActivity(SettleInStatusActivity::class.java)
                    finish()
                }
            }
        }
    }

    override fun onUploadResult(isSuccess: Boolean, files: List<UploadResult>?, extra: Any?) {
        LogUtils.i(isSuccess)
        // On failure nothing is bound or stored, so the previous picture and the button state
        // remain.
        if (isSuccess) {
            val list = ArrayList<ImageBean>()
            val imageUrls = ArrayList<String>()
            files?.forEach {
                val bean = ImageBean()
                bean.imageUri = it.file
                bean.imageUrl = it.url
                list.add(bean)
                imageUrls.add(it.url ?: "")
            }
            when (uploadType) {
                //门头照
                0 -> {
                    // Single-image slots bind only the first uploaded file.
                    binding?.setHeader?.bind(list[0])
                    storeApply?.head = imageUrls
                }
                //内部照
                1 -> {
                    // The inside slot updates only the view here; its StoreApply list is synced
                    // just below.
                    binding?.setInside?.setImageList(list)
                }
                2 -> {
                    binding?.setLOGO?.bind(list[0])
                    storeApply?.logo = imageUrls[0]
                }
            }
            // Runs for every slot, so environment always reflects the inside view after any
            // successful upload.
            storeApply?.environment=binding?.setInside?.requestImageList

            updateSubmitState()
        }
    }

    /**
     * 图片选择完成回调
     * 区分具体页面实现
     */
    override fun onImagesSelected(requestCode: Int, data: List<ImageBean>) {
        super.onImagesSelected(requestCode, data)
        // A cancelled or empty selection leaves the state unchanged and starts no upload.
        if (data.isEmpty()) {
            return
        }
            uploadImages(uploadType, data)
        updateSubmitState()
    }

    /**
     * Keeps the chooser options until the user picks an option in the dialog, then passes them
     * with that option's request code to the activity's permission and picker flow.
     */
    class PictureChooseCallback(
        private val maxCount: Int,
        private val crop: Boolean,
        private val xRatio: Int,
        private val yRatio: Int,
        private val activity: StoreSetActivity
    ) : PickerChoiceDialog.OptionListener {
        override fun onOptionSelected(requestCode: Int) {
            // 设置图片选择参数
            val params = DefaultPictureChooseParams(maxCount, crop)
            params.xRatio = xRatio
            params.yRatio = yRatio
            LogUtils.i(xRatio, yRatio)
            activity.requestPicturePermissions(requestCode, params)
        }

    }

}
