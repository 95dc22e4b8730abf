/*
 * Shows one row of an order-progress list: an indicator, two connector lines (Lin1, Lin2) and a
 * city label, all switched through the selected state of each child. The caller picks one of six
 * setters by the row's position and whether it is reached. The top variants hide Lin1 and the
 * bottom variants hide Lin2. No method here makes a hidden line visible again, so a view reused at
 * another position keeps the line that was hidden before.
 */
package com.dorlalio.group.module.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorlalio.group.R
import app.ui.binding.ViewShowCityNameBinding
import app.ui.ext.setVisible

class CityNameView : ConstraintLayout {

    var bind: ViewShowCityNameBinding

    constructor(context: Context) : super(context) {
        View.inflate(context, R.layout.view_show_city_name, this)
        // At construction the view has no parent yet, so rootView is this layout, which inflate
        // has just filled.
        bind = ViewShowCityNameBinding.bind(rootView)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_show_city_name, this)
        bind = ViewShowCityNameBinding.bind(rootView)
    }

    /**
     * Touches neither the indicator nor Lin2, so a selection set on them earlier stays.
     */
    fun setDefaultTop(tips: String) {
        bind.orderProgressItemIndicatorLin1.visibility = View.INVISIBLE
        bind.cityName.text = tips
        bind.cityName.isSelected = false
    }

    fun setDefaultMiddle(tips: String) {
        bind.orderProgressItemIndicator.isSelected = false
        bind.orderProgressItemIndicatorLin2.isSelected = false
        bind.orderProgressItemIndicatorLin1.isSelected = false
        bind.cityName.text = tips
        bind.cityName.isSelected = false
    }

    fun setDefaultBottom(tips: String) {
        bind.orderProgressItemIndicatorLin2.setVisible(false)
        bind.orderProgressItemIndicator.isSelected = false
        bind.orderProgressItemIndicatorLin1.isSelected = false
        bind.cityName.text = tips
        bind.cityName.isSelected = false
    }

    /**
     * Lin1 is hidden, so only the indicator and Lin2 show the reached state here.
     */
    fun setSelectTop(tips: String) {
        bind.orderProgressItemIndicatorLin1.visibility = View.INVISIBLE
        bind.orderProgressItemIndicator.isSelected = true
        bind.orderProgressItemIndicatorLin2.isSelected = true

        bind.cityName.isSelected = true
        bind.cityName.text = tips
    }


    fun setSelectMiddle(tips: String) {
        bind.orderProgressItemIndicator.isSelected = true
        bind.orderProgressItemIndicatorLin1.isSelected = true
        bind.orderProgressItemIndicatorLin2.isSelected = true

        bind.cityName.isSelected = true
        bind.cityName.text = tips
    }
    fun setSelectBottom(tips: String) {
        bind.orderProgressItemIndicatorLin2.setVisible(false)
        bind.orderProgressItemIndicator.isSelected = true
        bind.orderProgressItemIndicatorLin1.isSelected = true

        bind.cityName.isSelected = true
        bind.cityName.text = tips
    }
    /**
     * Changes only Lin1, while deselectIndicator changes only Lin2, so the two calls do not undo
     * each other.
     */
    fun selectIndicator(){
        bind.orderProgressItemIndicatorLin1.isSelected = true
    }
    fun deselectIndicator(){
        bind.orderProgressItemIndicatorLin2.isSelected = false
    }
}
