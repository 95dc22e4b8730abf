/*
 * Lets the user fill in or edit a store application and submit it. start passes an optional
 * StoreApply under "data"; initData either fills the form from it and geocodes its saved
 * coordinates, or starts from an empty StoreApply. Category and location are picked in other
 * screens under request codes 1 and 2, and their results land in onActivityResult; the region
 * comes from a dialog. Each of these paths ends in updateSubmitState, which enables submit only
 * when all seven required fields hold data. Submit copies the form back into storeApply and sends
 * it through the presenter.
 */
package com.dorlalio.group.module.login.set.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.util.SettingsUtils
import app.ui.binding.ActivityPersonalSetBinding
import app.ui.ext.addAfterTextChangedListener
import app.ui.ext.setVisible
import app.ui.ext.stringRes
import app.shop.store.BaseStorePresenter
import app.shop.store.StorePresenter
import app.shop.store.StoreView
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.common.MultiStringBean
import com.dorlalio.group.bean.login.Category
import com.dorlalio.group.bean.login.StoreApply
import com.dorlalio.group.module.location.SelectLocationActivity
import com.dorlalio.group.module.login.dialog.RegionSelectDialog
import com.blankj.utilcode.util.LogUtils

class PersonalSetActivity : DorlaLioActivity<BaseStorePresenter, ActivityPersonalSetBinding>(),
    StoreView {

    companion object Launcher {
        fun start(context: Context, apply: StoreApply?) {
            val intent = Intent(context, PersonalSetActivity::class.java)
            intent.putExtra("data", apply)
            context.startActivity(intent)
        }
    }

    private var storeApply: StoreApply? = null
    /**
     * Id of the chosen category. It starts empty, is loaded from cate_id, is replaced by
     * request-code-1 results, and is sent as cate_id on submit.
     */
    private var categoryId: String = ""

    override fun createPresenter(): BaseStorePresenter = StorePresenter(this)
    override fun createBinding(): ActivityPersonalSetBinding {
        return ActivityPersonalSetBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitleRes(R.string.title_base_infor)
        getBinding()?.setSort?.setOnClickListener(::onCategoryClick)
        getBinding()?.setRegion?.setOnClickListener(::onRegionClick)
        getBinding()?.setLocation?.setOnClickListener(::onLocationClick)
        getBinding()?.tvSubmit?.setOnClickListener(::onSubmitClick)
        // Every text change re-checks the submit button, so it turns on as soon as the last
        // required field is filled.
        getBinding()?.setContacts?.getBind()?.inputEdit?.addAfterTextChangedListener {
            updateSubmitState()
        }
        // The texts typed in the input screen come back on the event bus, after this screen resumed.
        getBinding()?.setStoreName?.getBind()?.inputTextView?.setOnResultListener { updateSubmitState() }
        getBinding()?.setAddress?.getBind()?.inputTextView?.setOnResultListener { updateSubmitState() }
        getBinding()?.setMobile?.getBind()?.editContent?.addAfterTextChangedListener {
            // The clear icon shows only while the mobile field has text.
            getBinding()?.setMobile?.getBind()?.ivClear?.setVisible(it.isNotEmpty())
            updateSubmitState()
        }
        storeApply = intent?.getParcelableExtra("data")
        if (storeApply == null) {
            // A null extra means a new application, so the form is left empty and nothing is
            // geocoded.
            storeApply = StoreApply()
        } else {
            storeApply?.let {
                // The three per-language name fields are gathered into one MultiStringBean, with
                // missing ones as empty strings, because the store name input takes a
                // MultiStringBean.
                it.name = MultiStringBean().also { bean ->
                    bean.enUS = it.en_shop_name ?: ""
                    bean.zhCN = it.cn_shop_name ?: ""
                    bean.kmKH = it.ca_shop_name ?: ""
                }
                it.address = MultiStringBean().also { bean ->
                    bean.enUS = it.en_address ?: ""
                    bean.zhCN = it.cn_address ?: ""
                    bean.kmKH = it.ca_address ?: ""
                }
                getBinding()?.setStoreName?.setInputTextValue(it.name)
                getBinding()?.setContacts?.setEditValue(it.contact)
                getBinding()?.setMobile?.setMobile(it.mobile)
                getBinding()?.setMobile?.setCountryCode(it.area_code)
                getBinding()?.setSort?.setSelectShowText(it.cate_name ?: "")
                val city = it.city_name ?: ""
                val area = it.area_name ?: ""
                // City and district names are joined with no separator, matching the text the
                // region dialog writes.
                getBinding()?.setRegion?.setSelectShowText(city + area)
                getBinding()?.setAddress?.setInputTextValue(it.address)
                // Zero or none in either coordinate is treated as "no location", so geocoding is
                // skipped and the location field stays empty.
                if ((it.lat ?: 0f) != 0f && (it.lng ?: 0f) != 0f) {
                    getPresenter().geocode(it.lat!!.toDouble(), it.lng!!.toDouble()) { address ->
                        getBinding()?.setLocation?.setSelectShowText(address ?: "")
                        updateSubmitState()
                    }
                }
                categoryId = it.cate_id ?: ""
                // The first check runs while the location field may still be empty; the geocode
                // callback checks again once the place text arrives.
                updateSubmitState()
            }
        }
    }

    private fun onCategoryClick(view: View) {
        // The current id is passed along, and request code 1 is matched in onActivityResult.
        StoreCategoryActivity.start(this, 1, categoryId)
    }

    private fun onRegionClick(view: View) {
        showRegionDialog()
    }

    private fun onLocationClick(view: View) {
        // Request code 2 is matched in onActivityResult, where the picked coordinates come back.
        SelectLocationActivity.start(this, 2)
        updateSubmitState()
    }

    private fun onSubmitClick(view: View) {
        // The phone is checked before anything is copied, so an invalid number leaves storeApply
        // unchanged.
        val valid = SettingsUtils.isValidPhone(
            getBinding()?.setMobile?.countryCode ?: "", getBinding()?.setMobile?.mobile
        )
        if (!valid) {
            showToast(stringRes(R.string.toast_mobile_correct))
            return
        }
        storeApply?.name = getBinding()?.setStoreName?.multiText
        storeApply?.contact = getBinding()?.setContacts?.editData
        storeApply?.address = getBinding()?.setAddress?.multiText
        storeApply?.area_code = getBinding()?.setMobile?.countryCode
        // The stored mobile is the country code and the number joined with no separator, e.g. code
        // "12" and number "345" give "12345".
        storeApply?.mobile = "${getBinding()?.setMobile?.countryCode}${getBinding()?.setMobile?.mobile}"
        storeApply?.cate_id = categoryId
        storeApply?.let {
            // lat and lng are not read from the form here; they hold whatever initData loaded or
            // request code 2 wrote. On success this screen closes and the next one opens with the
            // same storeApply.
            getPresenter().applyShop(it) { _ ->
                finish()
                StoreSetActivity.start(this, getStoreApply())
            }
        }
    }

    fun getStoreApply(): StoreApply? {
        return storeApply
    }

    fun updateSubmitState() {
        val tvSubmit = getBinding()?.tvSubmit ?: return
        // All seven checks must pass. A field whose view is missing counts as empty, because the
        // safe call yields null and isNullOrEmpty is true for null.
        val isValid = !getBinding()?.setStoreName?.inputData.isNullOrEmpty()
                && !getBinding()?.setContacts?.editData.isNullOrEmpty()
                && !getBinding()?.setSort?.inputData.isNullOrEmpty()
                && !getBinding()?.setAddress?.inputData.isNullOrEmpty()
                && !getBinding()?.setLocation?.inputData.isNullOrEmpty()
                && !getBinding()?.setRegion?.inputData.isNullOrEmpty()
                && !getBinding()?.setMobile?.mobile.isNullOrEmpty()
        tvSubmit.isEnabled = isValid
    }

    fun showRegionDialog() {
        val regionDialog = RegionSelectDialog(this)
        // The dialog gets the presenter as its data source only if it is a StorePresenter;
        // otherwise it gets null.
        regionDialog.setDataSource(getPresenter() as? StorePresenter)
        regionDialog.setOnSelected { _, _, city, district ->
            val regionText = StringBuffer()
            city?.let {
                regionText.append(city.label)
                getStoreApply()?.city_id = city.value // 市id
            }
            district?.let {
                regionText.append(district.label)
                getStoreApply()?.area_id = district.value
            }
            getBinding()?.setRegion?.setSelectShowText(regionText.toString())
            updateSubmitState()
        }
        regionDialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data returns before updateSubmitState.
        if (data == null) return
        when (requestCode) {
            1 -> {
                // 分类
                val category = data.getParcelableExtra<Category?>("data")
                // A missing Category clears the id to empty.
                categoryId = category?.value ?: ""
                getBinding()?.setSort?.setSelectShowText(category?.label)
            }
            2 -> {
                // 位置
                val list = data.getStringArrayListExtra("data")
                LogUtils.i("--$list")
                list?.let {
                    // Only a three-entry list is used: latitude, longitude, then the display text.
                    // The coordinates go onto storeApply, and only the text is shown.
                    if (it.size == 3) {
                        storeApply?.lat = it[0].toFloat()
                        storeApply?.lng = it[1].toFloat()
                        getBinding()?.setLocation?.setSelectShowText(it[2])
                    }
                }
            }
        }
        // This runs for any request code once data is non-null.
        updateSubmitState()
    }
}
