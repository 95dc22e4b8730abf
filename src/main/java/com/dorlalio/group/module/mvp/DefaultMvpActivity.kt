package com.dorlalio.group.module.mvp

import androidx.viewbinding.ViewBinding
import app.mvp2.BaseView
import app.mvp2.DefaultPresenter
import com.dorlalio.group.app.DorlaLioActivity

/**
 * A screen that needs no model: its presenter is the empty DefaultPresenter; only the binding is
 * the screen's own.
 */
abstract class DefaultMvpActivity<VB : ViewBinding> : DorlaLioActivity<DefaultPresenter, VB>(), BaseView {

    /**
     * The presenter takes only this screen as its view, and nothing else is needed to build it.
     */
    override fun createPresenter(): DefaultPresenter {
        return DefaultPresenter(this)
    }
}
