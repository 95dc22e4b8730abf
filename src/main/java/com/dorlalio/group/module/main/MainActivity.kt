/*
 * Main screen: once its views exist it shows a HomeFragment in the content layout. After the
 * inherited user load it starts push set-up and checks for a newer app version, showing the update
 * dialog only when the returned info asks for one.
 */
package com.dorlalio.group.module.main

import android.os.Bundle

import com.blankj.utilcode.util.LogUtils
import com.dorlalio.group.R
import app.home.HomeFragment
import app.update.UpdatePresenterImpl
import app.update.UpdateView
import app.user2.UserPresenter
import app.user2.UserPresenterImpl
import app.user2.UserView
import app.ui.binding.MainBinding
import com.dorlalio.group.module.push.PushHelper

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseMainActivity<UserPresenter, MainBinding>(), UserView, UpdateView {

    /**
     * Set only in onViewReady; reading it earlier throws.
     */
    lateinit var homeFragment: HomeFragment

    override fun createPresenter(): UserPresenterImpl {
        return UserPresenterImpl(this)
    }

    override fun createBinding(): MainBinding {
        return MainBinding.inflate(this.layoutInflater)
    }

    fun requestUpdateVersion() {
        // A new update presenter is made on each call and is kept alive only by the callback that
        // captures it.
        val updatePresenter = UpdatePresenterImpl(this)
        updatePresenter.checkUpdate(
            false,
            false,
            true
        ) { versionInfo ->
            if (versionInfo != null) {
                // With a null result nothing is shown.
                if (versionInfo.isShowDialogWhenHasNewVersion()) {
                    updatePresenter.showUpdateVersionDialog(versionInfo)
                }
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        homeFragment = HomeFragment()
        supportFragmentManager.beginTransaction().replace(R.id.mainContentLayout, homeFragment).commit()
    }

    override fun initData() {
        super.initData()
        // The push registration usually arrives before this screen, when PushHelper drops it: the
        // device is reported to the shop now that the screen is up.
        PushHelper.initPush()
        val data = intent.getStringExtra("data")
        LogUtils.i(data)
        // A screen relaunched by BaseMainActivity after a language change carries this value and
        // skips the update check; any other or missing value runs it.
        if ("update_language" != data) {
            requestUpdateVersion()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusMessage(bundle: Bundle) {

    }
}
