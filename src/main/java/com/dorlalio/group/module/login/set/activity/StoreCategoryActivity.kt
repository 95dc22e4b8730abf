/*
 * Lets the user pick at most one store category and returns it to the calling activity. start
 * passes the current category id under "type". initData loads the categories, marks the one whose
 * value matches that id, and adds one chip view per category to categoryFlex. A tap rewrites the
 * select flags across the shared categories list and rebuilds every chip from it, so that list is
 * the only selection state. The save button returns the first selected category under "data".
 */
package com.dorlalio.group.module.login.set.activity

import android.app.Activity
import android.content.Intent
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.login.Category
import com.blankj.utilcode.util.LogUtils
import app.ui.binding.StoreCategoryBinding
import app.shop.store.BaseStorePresenter
import app.shop.store.StoreView
import app.shop.store.StorePresenter
import app.ui.ext.colorOf
import app.ui.ext.dpToPx

class StoreCategoryActivity : DorlaLioActivity<BaseStorePresenter, StoreCategoryBinding>(),
    StoreView {

    companion object {
        /**
         * The caller receives the result in onActivityResult under requestCode, and categoryId may
         * be null.
         */
        fun start(context: Activity, requestCode: Int,categoryId: String?) {
            val intent = Intent(context, StoreCategoryActivity::class.java)
            intent.putExtra("type",categoryId)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * This stays null until getCategories delivers, so earlier taps change nothing and save
     * returns no "data".
     */
    var categories : List<Category>? = null

    override fun createPresenter(): BaseStorePresenter {
        return StorePresenter(this)
    }

    override fun createBinding(): StoreCategoryBinding {
        return StoreCategoryBinding.inflate(layoutInflater)
    }

    fun refreshCategoryViews() {
        // Old chips are removed first so that each rebuild does not add them twice.
        binding.categoryFlex.removeAllViews()
        categories?.forEach {
            binding.categoryFlex.addView(createCategoryView(it))
        }
    }

    fun createCategoryView(category: Category):TextView {
        val view = TextView(this)
        view.text = category.label
        // isSelected lets the selector_category background show the chosen state, and the text
        // color follows the same flag.
        view.isSelected = category.select
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        if (category.select) {
            view.setTextColor(colorOf(R.color.white))
        } else {
            view.setTextColor(colorOf(R.color.black_A6_typeface))
        }
        view.setBackgroundResource(R.drawable.selector_category)
        view.setPadding(24f.dpToPx(),8f.dpToPx(),24f.dpToPx(),8f.dpToPx())
        view.layoutParams =LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            setMargins(0,0,8f.dpToPx(),8f.dpToPx())
        }
        // Toggle the tapped category and clear all others
        view.setOnClickListener {
            categories?.forEach {
                // Categories are matched by value rather than by identity, so every entry that
                // shares the tapped value takes the new flag.
                if (it.value == category.value) {
                    // This flips the tapped chip's flag, so tapping a selected chip clears it and
                    // leaves nothing selected.
                    it.select = !category.select
                } else {
                    it.select = false
                }
            }
            refreshCategoryViews()
        }
        return view
    }

    fun returnSelection() {
        val list = categories?.filter { it.select }
        val intent = Intent()
        // With nothing selected the intent carries no "data", yet the result is still RESULT_OK.
        if(list!=null&&list.isNotEmpty()) {
            intent.putExtra("data",list[0])
        }
        setResult(Activity.RESULT_OK,intent)
        finish()
    }

    override fun initData() {
        setTitleRes(R.string.store_sort)
        binding.tvSave.setOnClickListener { returnSelection() }

        val selectedCategoryId = intent.getStringExtra("type")
        LogUtils.i("主分类"+selectedCategoryId)
        presenter.getCategories {
            categories = it
            categories?.forEach { category ->
                category.select = category.value == selectedCategoryId
                binding.categoryFlex.addView(createCategoryView(category))
            }
        }
    }



}
