/*
 * About screen built on DorlaLioActivity, with AboutPresenterImpl as presenter and a lazily made
 * UpdatePresenterImpl for update checks. initLogic wires the clicks. The agreement, privacy and
 * about rows open WebViewActivity. The update row runs a check and shows its dialog. The destroy
 * row asks the presenter before opening DestroyAccountActivity or showing a toast. initData shows
 * the short version, and a long press on the icon toggles the detailed one.
 */
package com.dorlalio.group.module.about

import android.view.View
import android.widget.TextView
import app.about.AboutPresenter
import app.about.AboutPresenterImpl
import app.about.AboutView
import app.mvp.BaseView
import app.ui.binding.AboutActivityBinding
import app.ui.ext.stringRes
import app.update.UpdatePresenterImpl
import app.update.UpdateView
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.common.BusinessHelper
import com.dorlalio.group.module.destroy.DestroyAccountActivity
import com.dorlalio.group.module.webview.WebViewActivity

class AboutActivity : DorlaLioActivity<AboutPresenter, AboutActivityBinding>(),
    AboutView, BaseView, UpdateView {

    /**
     * Created on first access, which happens only in updateVersion, when the update row is tapped.
     */
    private val updatePresenter: UpdatePresenterImpl? by lazy { UpdatePresenterImpl(this) }

    override fun createPresenter(): AboutPresenter = AboutPresenterImpl(this)

    override fun createBinding(): AboutActivityBinding = AboutActivityBinding.inflate(layoutInflater)

    /**
     * Toggled by the icon's long press; it starts false, matching the short version shown by
     * initData.
     */
    private var showDetailedVersion = false

    fun showCurrentVersion(showDetailedVersion: Boolean) {
        findViewById<TextView>(R.id.aboutVersionName).text =
            getString(R.string.current_version, presenter.formatVersion(showDetailedVersion))
    }

    private fun updateVersion(view: View) {
        updatePresenter?.checkUpdate(true, true, false) {
            // re-enable the button a few seconds after the check returns
            view.postDelayed({ view.isClickable = true }, 3000L)
            updatePresenter?.showUpdateVersionDialog(it, true)
        }
    }

    override fun initLogic() {
        super.initLogic()

        setTitleRes(R.string.关于我们)

        findViewById<View>(R.id.aboutVersionIcon).setOnLongClickListener {
            showDetailedVersion = !showDetailedVersion
            showCurrentVersion(showDetailedVersion)
            // Returning false leaves the long press unconsumed.
            false
        }

        findViewById<View>(R.id.userAgreement).setOnClickListener {
            WebViewActivity.start(this, BusinessHelper.registerUrl)
        }
        findViewById<View>(R.id.privacy).setOnClickListener {
            WebViewActivity.start(this, BusinessHelper.privacy)
        }

        findViewById<View>(R.id.aboutUs).setOnClickListener {
            WebViewActivity.start(this, BusinessHelper.about)
        }

        findViewById<View>(R.id.update).setOnClickListener { view ->
            view.isClickable = false
            updateVersion(view)
        }

        findViewById<View>(R.id.destory).setOnClickListener {
            // checkDestroyable reports through a callback: true opens the destroy screen, false
            // shows toast_destroy_able.
            presenter.checkDestroyable {
                if (it) DestroyAccountActivity.start(this@AboutActivity) else showToast(
                    stringRes(
                        R.string.toast_destroy_able
                    )
                )
            }
        }
    }

    override fun initData() {
        // Starts with the short version, so the first long press switches to the detailed one.
        showCurrentVersion(false)
    }
}
