/*
 * Shows a three-tab filter bar for evaluations: comment presence, satisfaction level and reply
 * status. It keeps one integer filter value per tab. Tapping a tab highlights it, records it in
 * selectedTab, then loads the shared popup with that tab's options and current value and shows it
 * under this view. When an option is picked, the select listener writes the value to the field for
 * selectedTab, redraws the titles through updateLabels and fires the filter listener; dismissing
 * the popup only redraws the titles. The two constructors repeat the same setup, so a change to
 * one must be made in both.
 */
package com.dorlalio.group.module.evaluate.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.binding.EvaluateTabBinding
import app.ui.ext.setBold
import app.ui.ext.stringRes
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.group.R
import com.dorlalio.group.bean.evalute.ConditionBean
import com.dorlalio.group.module.evaluate.popup.EvaluatePopupWindow

class EvaluateFilterView : LinearLayout {
    /**
     * Last option picked in the popup, kept even when that pick toggled a filter back to -1.
     */
    var currentConditionBean: ConditionBean? = null
    var selectedTab = 0 // 选中第几个标题（激活）
    /**
     * Called with no arguments after each pick, so the listener must read mType, hasComment and
     * hasReply to get the new filter.
     */
    private var filterListener: (() -> Unit)? = null
    /**
     * One popup shared by all three tabs; each tap refills it with that tab's options before
     * showing it.
     */
    private val popupWindow by lazy { EvaluatePopupWindow(context) }
    /**
     * Order is tvAll, tvSatisfied, tvReply, so the list index matches the tab numbers 0, 1 and 2
     * used by highlightTab and selectedTab.
     */
    var textViewList = mutableListOf<TextView>()
    var mType: Int? = -1// 满意度
    var hasComment: Int? = -1// 是否有评论：0=无 1= 有,-1=全部
    var hasReply: Int? = -1 //是否有回复：1= 有回复，0= 无回复，-1= 全部
    var bind: EvaluateTabBinding

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_evaluate_filter, this)
        bind = EvaluateTabBinding.bind(rootView)
        // Starts with the first title bold, matching the look that updateLabels always gives it.
        setBold(bind.tvAll, true)
        bind.allLayout.setOnClickListener {
            highlightTab(0)
            popupWindow.select(buildCommentConditions(), hasComment)
            popupWindow.show(this@EvaluateFilterView)
        }
        bind.tvSatisfied.setOnClickListener {
            highlightTab(1)
            popupWindow.select(buildMTypeConditions(), mType)
            popupWindow.show(this@EvaluateFilterView)
        }
        bind.replayLayout.setOnClickListener {
            highlightTab(2)
            popupWindow.select(buildReplyConditions(), hasReply)
            popupWindow.show(this@EvaluateFilterView)
        }
        // Tabs 1 and 2 toggle: picking the value already set returns the field to -1. For example,
        // with mType 2, picking 2 gives -1 and picking 3 gives 3. Tab 0, and any other
        // selectedTab, just stores the picked value.
        popupWindow.setOnSelectListener {
            currentConditionBean = it
            LogUtils.i(selectedTab, currentConditionBean)
            when (selectedTab) {
                1 -> {
                    mType = if (mType == it.value) -1 else it.value
                }
                2 -> {
                    hasReply = if (hasReply == it.value) -1 else it.value
                }
                else -> {
                    hasComment = it.value
                }
            }
            // Titles are redrawn before the filter listener runs, so the bar already shows the new
            // state when the caller reacts.
            updateLabels()
            filterListener?.invoke()
        }
        // Redraws from the filter values, replacing highlightTab's styling so each title again
        // shows whether its own filter is set.
        popupWindow.setOnDismissListener {
            updateLabels()
        }
        // These adds come after the listeners are registered, which works because highlightTab
        // only runs on a later click.
        textViewList.add(bind.tvAll)
        textViewList.add(bind.tvSatisfied)
        textViewList.add(bind.tvReply)
    }

    /**
     * Same setup as the one-argument constructor, used when the view is inflated from a layout
     * with attributes.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_evaluate_filter, this)
        bind = EvaluateTabBinding.bind(rootView)
        setBold(bind.tvAll, true)
        bind.allLayout.setOnClickListener {
            highlightTab(0)
            popupWindow.select(buildCommentConditions(), hasComment)
            popupWindow.show(this@EvaluateFilterView)
        }
        bind.tvSatisfied.setOnClickListener {
            highlightTab(1)
            popupWindow.select(buildMTypeConditions(), mType)
            popupWindow.show(this@EvaluateFilterView)
        }
        bind.replayLayout.setOnClickListener {
            highlightTab(2)
            popupWindow.select(buildReplyConditions(), hasReply)
            popupWindow.show(this@EvaluateFilterView)
        }
        popupWindow.setOnSelectListener {
            currentConditionBean = it
            LogUtils.i(selectedTab, currentConditionBean)
            when (selectedTab) {
                1 -> {
                    mType = if (mType == it.value) -1 else it.value
                }
                2 -> {
                    hasReply = if (hasReply == it.value) -1 else it.value
                }
                else -> {
                    hasComment = it.value
                }
            }
            updateLabels()
            filterListener?.invoke()
        }
        popupWindow.setOnDismissListener {
            updateLabels()
        }
        textViewList.add(bind.tvAll)
        textViewList.add(bind.tvSatisfied)
        textViewList.add(bind.tvReply)
    }

    fun setFilterListener(listener: () -> Unit) {
        filterListener = listener
    }

    /**
     * 条件：全部评论 -> 服务单是否有评论
     */
    private fun buildCommentConditions(): MutableList<ConditionBean> {
        val list = mutableListOf<ConditionBean>()
        // Only this list passes true as the third argument, on its -1 entry; the other lists leave
        // that argument at its default.
        list.add(ConditionBean(stringRes(R.string.evaluate_title_all), -1, true))
        list.add(ConditionBean(stringRes(R.string.flitre_ratings_without), 0))
        list.add(ConditionBean(stringRes(R.string.fliter_ratings_with), 1))
        return list
    }

    /**
     * 条件：查看回复 -> 回复
     */
    private fun buildReplyConditions(): MutableList<ConditionBean> {
        val list = mutableListOf<ConditionBean>()
        list.add(ConditionBean(stringRes(R.string.all), -1))
        // Here 1 (replied) is listed before 0 (not replied), the reverse of the order in the
        // comment list.
        list.add(ConditionBean(stringRes(R.string.filter_replied), 1))
        list.add(ConditionBean(stringRes(R.string.filter_not_replied), 0))
        return list
    }

    /**
     * 条件：满意 -> 选择满意度
     */
    private fun buildMTypeConditions(): MutableList<ConditionBean> {
        val list = mutableListOf<ConditionBean>()
        list.add(ConditionBean(stringRes(R.string.all), -1))
        list.add(ConditionBean(stringRes(R.string.review_positive), 1))
        list.add(ConditionBean(stringRes(R.string.review_medium), 2))
        list.add(ConditionBean(stringRes(R.string.review_negative), 3))
        return list
    }

    // Refreshes the three tab titles from the current filter values
    private fun updateLabels() {
        // The first title is always blue and bold, even when hasComment is -1 or null; only its
        // text changes with the filter.
        bind.tvAll.setTextColor(ContextCompat.getColor(context, R.color.blue_176cee))
        val allText = when (hasComment) {
            0 -> stringRes(R.string.flitre_ratings_without)
            1 -> stringRes(R.string.fliter_ratings_with)
            else -> stringRes(R.string.evaluate_title_all)
        }
        bind.tvAll.text = allText
        setBold(bind.tvAll, true)

        // Values 1 to 3 show the chosen level in blue bold; -1, null or any other value restores
        // the black default title.
        when (mType) {
            1 -> {
                bind.tvSatisfied.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_176cee
                    )
                )
                setBold(bind.tvSatisfied, true)
                bind.tvSatisfied.text = stringRes(R.string.review_positive)
            }
            2 -> {
                bind.tvSatisfied.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_176cee
                    )
                )
                setBold(bind.tvSatisfied, true)
                bind.tvSatisfied.text = stringRes(R.string.review_medium)
            }
            3 -> {
                bind.tvSatisfied.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_176cee
                    )
                )
                setBold(bind.tvSatisfied, true)
                bind.tvSatisfied.text = stringRes(R.string.review_negative)
            }
            else -> {
                bind.tvSatisfied.setTextColor(ContextCompat.getColor(context, R.color.black))
                setBold(bind.tvSatisfied, false)
                bind.tvSatisfied.text = stringRes(R.string.evaluate_title_satisfied)
            }
        }

        // Same rule as satisfaction: 1 or 0 is an active filter shown in blue bold, and anything
        // else, including null, shows the default title in black.
        val reviewText = when (hasReply) {
            1 -> {
                bind.tvReply.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_176cee
                    )
                )
                setBold(bind.tvReply, true)
                stringRes(R.string.filter_replied)
            }
            0 -> {
                bind.tvReply.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.blue_176cee
                    )
                )
                setBold(bind.tvReply, true)
                stringRes(R.string.filter_not_replied)
            }
            else -> {
                bind.tvReply.setTextColor(ContextCompat.getColor(context, R.color.black))
                setBold(bind.tvReply, false)
                stringRes(R.string.evaluate_title_reply)
            }
        }
        bind.tvReply.text = reviewText
    }

    private fun highlightTab(tab: Int) {
        // Must be set before the popup shows, because the select callback branches on selectedTab.
        selectedTab = tab
        // Only the tapped tab turns blue and bold; a tab number outside 0 to 2 would turn all
        // three black.
        textViewList.forEachIndexed { index, textView ->
            if (index == tab) {
                setBold(textView, true)
                textView.setTextColor(ContextCompat.getColor(context, R.color.blue_176cee))
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.black))
                setBold(textView, false)
            }
        }
    }
}
