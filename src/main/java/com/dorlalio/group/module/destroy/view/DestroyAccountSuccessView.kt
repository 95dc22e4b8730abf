/*
 * Inflates view_destroy_success into itself and exposes the resulting binding so the owning screen
 * can fill its views. It has no behavior of its own.
 */
package com.dorlalio.group.module.destroy.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ui.binding.DestroyMobileBinding
import com.dorlalio.group.R

class DestroyAccountSuccessView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val bind: DestroyMobileBinding

    init {
        inflate(context, R.layout.view_destroy_success, this)
        bind = DestroyMobileBinding.bind(rootView)
    }
}
