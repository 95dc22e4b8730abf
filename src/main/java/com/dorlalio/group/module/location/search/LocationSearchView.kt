/*
 * Shows a search panel over a mask background. Each edit of the text field sends the keywords to a
 * host listener, the host returns matches through showResults, and tapping a match sends its place
 * id to a second listener. The delete icon, the text field and the result list share one adapter.
 * That adapter is cleared when the text empties, when the panel hides or when new results arrive.
 */
package com.dorlalio.group.module.location.search

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.group.R
import com.dorlalio.group.bean.common.SearchResultItemBean
import app.ui.binding.SearchListBinding
import app.ui.ext.addAfterTextChangedListener
import app.ui.ext.dpToPx
import app.ui.ext.screenHeight
import app.ui.ext.setViewHeight
import app.ui.ext.setVisible
import ui.location.search.LocationSearchAdapter

class LocationSearchView : LinearLayout {

    private var onSearchListener: ((keywords: String) -> Unit)? = null
    private var onSelectListener: ((placeId: String) -> Unit)? = null

    private val binding = SearchListBinding.bind(inflate(context, R.layout.view_location_search, this))
    private lateinit var listAdapter: LocationSearchAdapter

    constructor(context: Context) : super(context) {
        orientation = VERTICAL

        setBackgroundResource(R.color.colorMask)
        binding.apply {
            ivDel.setOnClickListener {
                // Emptying the field fires the text listener below, which hides this icon and
                // clears the list.
                etSearch.setText("")
            }

            etSearch.addAfterTextChangedListener { text ->
                ivDel.isVisible = text.isNotEmpty()
                // An empty field clears old results instead of searching. Any other text, even one
                // character, is sent to the search listener on every edit.
                if (text.isEmpty()) {
                    listAdapter.clear()
                } else {
                    onSearchListener?.invoke(text)
                }
            }

            placeHolderView.setOnClickListener {
                hide()
            }

            // This assigns listAdapter, which the text listener above only reaches on later edits.
            setupRecyclerView()
        }

    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        orientation = VERTICAL

        setBackgroundResource(R.color.colorMask)

        binding.apply {
            ivDel.setOnClickListener {
                etSearch.setText("")
            }

            etSearch.addAfterTextChangedListener { text ->
                ivDel.isVisible = text.isNotEmpty()
                if (text.isEmpty()) {
                    listAdapter.clear()
                } else {
                    onSearchListener?.invoke(text)
                }
            }

            placeHolderView.setOnClickListener {
                hide()
            }

            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        // A tap sends the place_id of the item at that position in the adapter's data to the
        // select listener.
        listAdapter = LocationSearchAdapter().apply {
            setOnItemClickListener { _, _, position ->
                onSelectListener?.invoke(data[position].place_id!!)
            }
        }

        val recyclerView = binding.recyclerView
        // Fixes the list height at 40% of the screen, for example 800 px on a 2000 px tall screen,
        // however many results it holds.
        recyclerView.setViewHeight(recyclerView.screenHeight * 0.4f)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(ItemSpacingDecoration())
        recyclerView.adapter = listAdapter
    }

    /**
     * Clears the results and hides the panel, then drops focus and closes the keyboard so no input
     * stays open behind it.
     */
    fun hide() {
        listAdapter.clear()
        isVisible = false
        binding.etSearch.clearFocus()
        KeyboardUtils.hideSoftInput(binding.etSearch)
    }

    fun showResults(
        keywords: String,
        items: Collection<SearchResultItemBean>?,
    ) {
        // Old rows are cleared before the new keyword and items are set. A null or empty
        // collection shows tvEmpty and hides the list; otherwise the reverse.
        listAdapter.clear()
        listAdapter.setKeyword(keywords)
        listAdapter.setData(items)
        binding.tvEmpty.setVisible(items.isNullOrEmpty())
        binding.recyclerView.setVisible(!items.isNullOrEmpty())
    }

    /**
     * Runs when this view or an ancestor changes visibility. On becoming visible, the field takes
     * focus and the keyboard opens, so showing the panel is enough to start typing.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            binding.etSearch.requestFocus()
            KeyboardUtils.showSoftInput(binding.etSearch)
        }
    }

    fun setOnSearchListener(listener: ((keywords: String) -> Unit)?) {
        onSearchListener = listener
    }

    fun setOnSelectListener(listener: ((placeId: String) -> Unit)?) {
        onSelectListener = listener
    }

    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Insets every item by 16 dp left and right and 8 dp top and bottom, so adjacent items
            // end up 16 dp apart.
            outRect.set(16f.dpToPx(), 8f.dpToPx(), 16f.dpToPx(), 8f.dpToPx())
        }
    }
}
