/*
 * Hosts the account-destruction flow in one activity. start() packs a page type and a request time
 * into the intent. initData fills contentLayout with the single page view matching that type, and
 * hands the submit and cancel pages the activity's presenter. Leaving the cancel page clears the
 * stored user info before the normal back handling.
 */
package com.dorlalio.group.module.destroy

import android.content.Context
import android.content.Intent
import app.ui.binding.DestroyAccountBinding
import app.ui.ext.AppUtils
import app.group.destroy.DestroyAccountBasePresenter
import app.group.destroy.DestroyAccountPresenter
import app.group.destroy.DestroyAccountView
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.module.destroy.view.DestroyAccountCancelView
import com.dorlalio.group.module.destroy.view.DestroyAccountSubmitView
import com.dorlalio.group.module.destroy.view.DestroyAccountSuccessView

class DestroyAccountActivity : DorlaLioActivity<DestroyAccountBasePresenter, DestroyAccountBinding>(), DestroyAccountView {

    companion object {
        /**
         * Type selects the page shown: 1 submits a request, 2 cancels a pending one, 3 shows
         * success; requestTime is only read by the cancel page.
         */
        public fun start(context: Context, type: Int = 1, requestTime: String = "") {
            val intent = Intent(context, DestroyAccountActivity::class.java)
            intent.putExtra("type", type) // 1：注销账号、提交申请；2：撤销注销；3：申请成功；
            // The request time is stored under the "from" key, which is where the cancel page
            // reads it.
            intent.putExtra("from", requestTime)
            context.startActivity(intent)
        }
    }

    override fun createPresenter(): DestroyAccountBasePresenter {
        return DestroyAccountPresenter(this)
    }

    override fun createBinding(): DestroyAccountBinding {
        return DestroyAccountBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setTitleRes(R.string.personal_destroy_account)

        // A missing extra defaults to 1, so the submit page is shown. Any type outside 1 to 3
        // leaves contentLayout unchanged.
        val type = intent?.getIntExtra("type", 1)
        when (type) {
            1 -> {
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(DestroyAccountSubmitView(this).apply {
                    // The safe cast gives the page a null presenter if createPresenter returns
                    // another DestroyAccountBasePresenter subtype.
                    presenter = this@DestroyAccountActivity.presenter as? DestroyAccountPresenter
                })
            }

            2 -> {
                // Replaces the title set at the top of this method.
                setTitleRes(R.string.destroy_tips_destroyed)
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(DestroyAccountCancelView(this).apply {
                    presenter = this@DestroyAccountActivity.presenter as? DestroyAccountPresenter
                    setData(intent.getStringExtra("from"))
                })
            }

            3 -> {
                binding.contentLayout.removeAllViews()
                binding.contentLayout.addView(DestroyAccountSuccessView(this))
            }
        }
    }

    override fun goBack() {
        intent?.let {
            // Only the cancel page (type 2) clears the saved user info on back, and it does so
            // before super.goBack runs.
            if (it.getIntExtra("type", 1)==2) {
                AppUtils.saveUserInfo(null)
            }
        }

        super.goBack()
    }
}
