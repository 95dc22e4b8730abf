/*
 * One row of the group-buy list. bind fills the image, the name, a price whose currency prefix is
 * sized apart, a struck-through original price, and a stock, sold and verified line with the sold
 * part in red that wraps when too wide. setup must come first, since listType picks the action
 * buttons and those buttons call the lateinit presenter. Buttons lead through confirm or edit
 * dialogs to the presenter's shelf, stock and sort calls; the row and its detail button open
 * DetailActivity.
 */
package com.dorlalio.group.module.manage.item

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.dorlalio.group.R
import app.ui.dialog.CommonConfirmDialog
import app.group.manage.dialog.EditSortDialog
import app.group.manage.dialog.EditStockDialog
import app.groupon.manage.ManagePresenter
import com.dorlalio.group.bean.manage.GroupPurchase
import app.ui.binding.ManageGoodsItemBinding
import app.ui.ext.colorOf
import app.ui.ext.dimenPixelOffset
import app.ui.ext.dpToPx
import app.ui.ext.formatResString
import app.ui.ext.loadImage
import app.ui.ext.screenWidth
import app.ui.ext.stringRes
import com.dorlalio.group.module.detail.DetailActivity

class ManageGoodsItemView : LinearLayout {

    /**
     * "1" and "4" show only a detail button, "3" shows resell and detail, and any other value,
     * including this default, shows pause, stock, sort and detail.
     */
    var listType: String = "2"
    /**
     * Set by setup; a button action run before setup throws because this is still uninitialised.
     */
    private lateinit var manageCommonPresenter: ManagePresenter
    private val viewBinding = ManageGoodsItemBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )
    /**
     * Null until bind; some actions then pass null to the presenter, and opening the detail page
     * does nothing.
     */
    private var purchase: GroupPurchase? = null
    private var textMaxWidth: Int = 0

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        // Width left for text beside the image: screen width less padding on both sides, the image
        // width and the name margin; for example 1080 − 2×32 − 240 − 24 = 752 px.
        textMaxWidth =
            screenWidth(this@ManageGoodsItemView) - dimenPixelOffset(R.dimen.manage_goods_item_padding_start) * 2 - dimenPixelOffset(
                R.dimen.manage_goods_item_image_width
            ) - dimenPixelOffset(R.dimen.manage_goods_item_name_margin_start)

        // A tap anywhere on the row opens the detail screen.
        setOnClickListener(::onItemClick)
    }

    /**
     * Each constructor repeats the same set-up, so a change to the width sum or the click handling
     * must be made in all three.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        orientation = VERTICAL
        textMaxWidth =
            screenWidth(this@ManageGoodsItemView) - dimenPixelOffset(R.dimen.manage_goods_item_padding_start) * 2 - dimenPixelOffset(
                R.dimen.manage_goods_item_image_width
            ) - dimenPixelOffset(R.dimen.manage_goods_item_name_margin_start)

        setOnClickListener(::onItemClick)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        orientation = VERTICAL
        textMaxWidth =
            screenWidth(this@ManageGoodsItemView) - dimenPixelOffset(R.dimen.manage_goods_item_padding_start) * 2 - dimenPixelOffset(
                R.dimen.manage_goods_item_image_width
            ) - dimenPixelOffset(R.dimen.manage_goods_item_name_margin_start)

        setOnClickListener(::onItemClick)
    }

    private fun onItemClick(view: View) {
        openDetail()
    }

    fun bind(item: GroupPurchase) {
        this.purchase = item

        loadImage(
            viewBinding.manageGoodsItemImage,
            item.images?.firstOrNull()
        )

        val nameWidth = viewBinding.manageGoodsItemTitle.paint.measureText(item.groupon_name)
        viewBinding.manageGoodsItemTitle.text = item.groupon_name

        // 价格
        val priceRes = stringRes(R.string.价格单位)
        val spannableString = SpannableStringBuilder(priceRes)
        spannableString.append(item.price)
        // Only the currency prefix, indices 0 up to its length, is sized to 15 dp; the price after
        // it keeps the view's text size, so a one-character prefix before "99" sizes index 0 only.
        spannableString.setSpan(
            AbsoluteSizeSpan(15, true),
            0,
            priceRes.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        viewBinding.manageGoodsItemPrice.text = spannableString

        // 原价
        viewBinding.manageGoodsItemOldPrice.paint.flags =
            viewBinding.manageGoodsItemOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        // The flags line above adds strike-through with OR, so the paint keeps its other flags;
        // this text reuses the prefix without the size span.
        viewBinding.manageGoodsItemOldPrice.text = "${priceRes}${item.src_price}"

        // 库存
        var stockText = formatResString(R.string.库存_S, item.stock)
        stockText += stringRes(R.string.空格2)
        stockText += formatResString(R.string.已售_S, item.sales)
        // The verified count gets its own leading separator so the separator can be dropped when
        // the count moves to a second line.
        var checkStockText =
            stringRes(R.string.空格2) + formatResString(
                R.string.核销_S,
                item.check_stock
            )

        // The one-line form is used only when its measured width is under textMaxWidth less a 5 dp
        // margin; otherwise the verified count wraps.
        if (viewBinding.manageGoodsItemData.paint.measureText(
                stockText + checkStockText
            ) < textMaxWidth - dpToPx(5f)
        ) {
            // The sold text starts right after the stock text and one separator, so with a
            // 6-character stock text and a 2-character separator the red runs from index 8 for the
            // sold text's length.
            viewBinding.manageGoodsItemData.text = highlightText(
                stockText + checkStockText,
                formatResString(R.string.已售_S, item.sales),
                formatResString(R.string.库存_S, item.stock).length + stringRes(R.string.空格2).length
            )
        } else {
            checkStockText =
                formatResString(R.string.核销_S, item.check_stock)
            // Both layouts begin with the same stockText, so the same highlight start works here;
            // on Android the line separator is a newline.
            viewBinding.manageGoodsItemData.text = highlightText(
                stockText + System.getProperty("line.separator") + checkStockText,
                formatResString(R.string.已售_S, item.sales),
                formatResString(R.string.库存_S, item.stock).length + stringRes(R.string.空格2).length
            )
        }

        // All four buttons are hidden first so none from an earlier bind stays visible; each show
        // method then reveals only the buttons it sets.
        viewBinding.manageGoodsItemBtn1.isVisible = false
        viewBinding.manageGoodsItemBtn2.isVisible = false
        viewBinding.manageGoodsItemBtn3.isVisible = false
        viewBinding.manageGoodsItemBtn4.isVisible = false
        when (listType) {
            "1" -> {
                showDetailForStatus1()
            }
            "3" -> {
                showResellAndDetail()
            }
            "4" -> {
                showDetailForStatus4()
            }
            else -> {
                showButtons()
            }
        }
    }

    /**
     * Colours text from start up to start + highlight.length red; a range past the end of text
     * makes setSpan throw.
     */
    private fun highlightText(text: String, highlight: String, start: Int): SpannableString {
        val builder = SpannableString(text)
        val span = ForegroundColorSpan(Color.parseColor("#FF1E2A"))
        builder.setSpan(span, start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Must be called before bind, since bind reads listType to choose buttons and the buttons call
     * this presenter.
     */
    fun setup(listType: String, manageCommonPresenter: ManagePresenter) {
        this.listType = listType
        this.manageCommonPresenter = manageCommonPresenter
    }

    private fun showPauseButton(view: TextView) {
        view.setText(R.string.暂停销售)
        styleRedButton(view)
        view.isVisible = true
        // Pausing goes tap, confirm dialog, then pause, which asks the presenter to take the item
        // off the shelf.
        view.setOnClickListener(::confirmPause)
    }

    private fun confirmPause(view: View) {
        CommonConfirmDialog(context)
            .setTitle("")
            .setMessageRes(R.string.确认暂停销售吗)
            .setOnConfirmCallback(::pause)
            .show()
    }

    private fun pause(view: View) {
        manageCommonPresenter.takeOffShelf(purchase)
    }

    private fun showStockButton(view: TextView) {
        view.setText(R.string.库存设置)
        styleBlueButton(view)
        view.isVisible = true
        view.setOnClickListener(::showStockDialog)
    }

    private fun showSortDialog(view: View) {
        // The dialog opens with the current sort value, or empty when the item or its value is
        // null.
        EditSortDialog(
            context,
            purchase?.order_by ?: ""
        )
            .setListener(object : EditSortDialog.SortConfirmListener {
                override fun onConfirm(num: String) {
                    purchase?.order_by.let {
                        // The presenter is called only when the item has a sort value and the
                        // entered one differs; with no item id, "0" is sent.
                        if (it != null && it != num) {
                            manageCommonPresenter.updateOrderBy(purchase?.id ?: "0", num)
                        }
                    }
                }
            })
            .show()
    }

    private fun showStockDialog(view: View) {
        // Unlike sorting, every confirm calls updateStock, even with an unchanged stock.
        EditStockDialog(context)
            .setStock(purchase?.stock)
            .setListener(object : EditStockDialog.StockConfirmListener {
                override fun onConfirm(
                    view: View,
                    stock: Int
                ) {
                    manageCommonPresenter.updateStock(purchase, stock)
                }
            })
            .show()
    }

    private fun showSortButton(view: TextView) {
        view.setText(R.string.goods_sort)
        styleBlueButton(view)
        view.isVisible = true
        view.setOnClickListener(::showSortDialog)
    }

    private fun styleBlueButton(view: TextView) {
        view.setTextColor(colorOf(R.color.white))
        view.setBackgroundResource(R.drawable.manage_goods_item_btn_blue_bg)
    }

    private fun styleRedButton(view: TextView) {
        view.setTextColor(colorOf(R.color.white))
        view.setBackgroundResource(R.drawable.manage_goods_item_btn_red_bg)
    }

    private fun showDetailButton(view: TextView) {
        view.setText(R.string.详情)
        styleGrayButton(view)
        view.isVisible = true
        view.setOnClickListener(::onDetailClick)
    }

    private fun onDetailClick(view: View) {
        openDetail()
    }

    /**
     * Order on the row: pause, stock, sort, detail.
     */
    private fun showButtons() {
        showPauseButton(viewBinding.manageGoodsItemBtn1)
        showStockButton(viewBinding.manageGoodsItemBtn2)
        showSortButton(viewBinding.manageGoodsItemBtn3)
        showDetailButton(viewBinding.manageGoodsItemBtn4)
    }

    private fun showResellAndDetail() {
        showResellButton(viewBinding.manageGoodsItemBtn1)
        showDetailButton(viewBinding.manageGoodsItemBtn2)
    }

    private fun showDetailForStatus1() {
        showDetailButton(viewBinding.manageGoodsItemBtn1)
    }

    private fun showResellButton(view: TextView) {
        view.setText(R.string.重新销售)
        styleOrangeButton(view)
        view.isVisible = true
        view.setOnClickListener(::confirmResell)
    }

    private fun styleOrangeButton(view: TextView) {
        view.setTextColor(colorOf(R.color.white))
        view.setBackgroundResource(R.drawable.manage_goods_item_btn_orange_bg)
    }

    private fun showDetailForStatus4() {
        showDetailButton(viewBinding.manageGoodsItemBtn1)
    }

    /**
     * Reselling mirrors pausing: confirm dialog, then resell asks the presenter to put the item
     * back on the shelf.
     */
    private fun confirmResell(view: View) {
        CommonConfirmDialog(context)
            .setTitle("")
            .setMessageRes(R.string.确认重新销售吗)
            .setOnConfirmCallback(::resell)
            .show()
    }

    private fun resell(view: View) {
        manageCommonPresenter.putOnShelf(purchase)
    }

    private fun styleGrayButton(view: TextView) {
        view.setTextColor(colorOf(R.color.white))
        view.setBackgroundResource(R.drawable.manage_goods_item_btn_gray_bg)
    }

    private fun openDetail() {
        // Opens DetailActivity with the item's id under group_id; before any bind there is no item
        // and nothing opens.
        purchase?.let { goods ->
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("group_id", goods.id)
            context.startActivity(intent)
        }
    }
}
