/*
 * Shows a bottom dialog, two thirds of the screen tall, where the user steps down through region
 * lists to pick a country, province, city and district. Lists come from the StorePresenter given
 * to setDataSource. Its callbacks fill the one RegionAdapter, and show starts at the city list.
 * Each tapped row is stored for the current level, its child list is loaded and the level moves
 * on, while tapping a header view goes back to that level. Confirm passes the four picks, any of
 * which may be null, to the setOnSelected callback. If setDataSource is not called before show, no
 * list loads.
 */
package com.dorlalio.group.module.login.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorlalio.group.R
import com.dorlalio.group.bean.login.RegionBean
import app.shop.store.StorePresenter
import app.ui.binding.RegionSelectDialogBinding
import app.ui.ext.screenHeight
import app.ui.ext.stringRes
import com.blankj.utilcode.util.LogUtils

class RegionSelectDialog(context: Context) : Dialog(context, R.style.bottom_dialog) {

    /**
     * Inflating the binding also calls setContentView with its root, so the first access in init
     * replaces the layout set just before it; later accesses reuse the same views.
     */
    private val binding: RegionSelectDialogBinding by lazy {
        RegionSelectDialogBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val regionAdapter: RegionAdapter by lazy { RegionAdapter() }
    private var level = 0 // 0-国家 1-州 2-城市 3-地区
    private var locked = false
    /**
     * Stays null until setDataSource is called, and every load is skipped while it is null.
     */
    private var dataSource: StorePresenter? = null
    private var selectedCountry: RegionBean? = null
    private var selectedProvince: RegionBean? = null
    private var selectedCity: RegionBean? = null
    private var selectedDistrict: RegionBean? = null

    /**
     * Stays null until setOnSelected is called; confirming without it only dismisses the dialog.
     */
    private var onSelected: ((RegionBean?, RegionBean?, RegionBean?, RegionBean?) -> Unit)? = null

    init {
        setContentView(R.layout.dialog_region_select)
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // The integer division runs first, so a 1000-pixel screen gives 333 * 2 = 666.
            height = screenHeight(this@RegionSelectDialog) / 3 * 2
        }?.also {
            window?.attributes = it
        }
        window?.setGravity(Gravity.BOTTOM)

        binding.apply {
            tvCancel?.setOnClickListener { dismiss() }

            tvConfirm?.setOnClickListener {
                // While locked is true the tap does nothing and the dialog stays open.
                if (locked) return@setOnClickListener
                onSelected?.invoke(selectedCountry, selectedProvince, selectedCity, selectedDistrict)
                dismiss()
            }
        }

        initRecycler()

        binding.cityView?.setDefaultTop(context.getString(R.string.select_city))
        binding.districtView?.setDefaultBottom(context.getString(R.string.select_distirct))

        binding.countryView?.setOnClickListener {
            // Ignored until a country has been picked; otherwise it clears the lower picks and
            // reloads the list for parent id "0".
            if(selectedCountry == null) return@setOnClickListener
            selectedProvince = null
            selectedCity = null
            selectedDistrict = null
            setLevel(0)
            loadRegions("0")
            binding.selectTips?.text = stringRes(R.string.select_country)
            binding.countryView?.deselectIndicator()
            binding.provinceView?.setDefaultMiddle(context.getString(R.string.select_province))
            binding.cityView?.setDefaultMiddle(context.getString(R.string.select_city))
            binding.districtView?.setDefaultBottom(context.getString(R.string.select_distirct))
        }

        binding.provinceView?.setOnClickListener {
            // Needs a picked country, whose value is the parent id of the province list; the city
            // and district picks are left as they are.
            val country = selectedCountry ?: return@setOnClickListener
            setLevel(1)
            loadRegions(country.value)
            binding.selectTips?.text = stringRes(R.string.select_province)
            binding.provinceView?.deselectIndicator()
            binding.cityView?.setDefaultMiddle(context.getString(R.string.select_city))
            binding.districtView?.setDefaultBottom(context.getString(R.string.select_distirct))
        }

        binding.cityView?.setOnClickListener {
            // Goes back to the city list, which loadRegions fetches when given an empty parent id.
            setLevel(2)
            loadRegions("")
            binding.selectTips?.text = stringRes(R.string.select_city)
            binding.districtView?.setDefaultBottom(context.getString(R.string.select_distirct))
        }
    }

    fun setLevel(level: Int) {
        this.level = level
    }

    fun setOnSelected(l: (RegionBean?, RegionBean?, RegionBean?, RegionBean?) -> Unit) {
        onSelected = l
    }

    /**
     * An empty parent id loads the city list and puts the dialog back at level 2 once the list
     * arrives. Any other id loads the areas under it, and null is replaced by a fixed default id.
     * Both paths clear the row highlight.
     */
    private fun loadRegions(parentId: String?) {
        if (parentId == "") {
            dataSource?.loadCities { list ->
                regionAdapter.setList(list)
                regionAdapter.setSelectedPosition(-1)
                setLevel(2)
            }
        } else {
            dataSource?.loadAreas(parentId ?: "48") { list ->
                regionAdapter.setList(list)
                regionAdapter.setSelectedPosition(-1)
            }
        }
    }

    /**
     * Each showing starts at the city list at level 2, not at countries, and picks from an earlier
     * showing are kept.
     */
    override fun show() {
        super.show()
        dataSource?.loadCities { list ->
            regionAdapter.setList(list)
            regionAdapter.setSelectedPosition(-1)
            setLevel(2)
        }
    }

    fun setDataSource(presenter: StorePresenter?) {
        dataSource = presenter
    }

    private fun initRecycler() {
        binding.recyclerView?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = regionAdapter
        }
        // Loads the children of the tapped row, stores the row for the current level and updates
        // the headers. Example: at level 2, tapping a city with value "7" loads the areas under
        // "7", sets selectedCity, clears selectedDistrict and leaves level at 3, where the next
        // tap only sets the district.
        regionAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as? RegionBean
            regionAdapter.setSelectedPosition(position)
            LogUtils.i(level)
            item?.apply {
                if (level < 3) {
                    // A row without a value passes an empty id, which reloads the city list
                    // instead of its children.
                    loadRegions(value ?: "")
                }

                when (level) {
                    3 -> {
                        selectedDistrict = this
                        binding.districtView?.setSelectMiddle(this.label ?: "")
                        locked = false
                    }
                    2 -> {
                        selectedCity = this
                        binding.cityView?.setSelectMiddle(this.label ?: "")
                        binding.districtView?.selectIndicator()
                        binding.selectTips?.text = stringRes(R.string.select_distirct)
                        selectedDistrict = null
                    }
                    1 -> {
                        selectedProvince = this
                        binding.provinceView?.setSelectMiddle(this.label ?: "")
                        binding.cityView?.selectIndicator()
                        binding.selectTips?.text = stringRes(R.string.select_city)
                    }
                    0 -> {
                        selectedCountry = this
                        binding.countryView?.setSelectTop(this.label ?: "")
                        binding.provinceView?.selectIndicator()
                        binding.selectTips?.text = stringRes(R.string.select_province)
                    }
                }

                // Moves on to the next level so the following tap fills the next field; only
                // happens when the tapped row holds a RegionBean. The district is the last level: a
                // later tap there picks another district.
                if (level < 3) level++
            }
        }
    }

    inner class RegionAdapter :
        BaseQuickAdapter<RegionBean, BaseViewHolder>(R.layout.item_recycler_region_content) {
        /**
         * -1 means no row is highlighted.
         */
        private var selectedPosition = -1

        override fun convert(holder: BaseViewHolder, item: RegionBean) {
            holder.setText(R.id.tvName, item.label)
            // Highlights the row only when its layout position equals selectedPosition.
            holder.getView<TextView>(R.id.tvName).isSelected = selectedPosition == holder.layoutPosition
        }

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            // Rebinds every row, so the old highlight is cleared as the new one is set.
            notifyDataSetChanged()
        }
    }
}
