/*
 * Drives the launch screen: a one-second timer routes to the main or the login screen, and a
 * configuration request runs only on one channel. Both navigation helpers start the target
 * activity from the view's host activity and then call refreshView.
 */
package app.startup

import android.content.Intent

import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.module.main.MainActivity

import app.ui.ext.AppUtils
import app.ui.ext.ChannelUtils
import app.ui.ext.bindEventOnIo
import app.ui.ext.showToastText

import io.reactivex.rxjava3.core.Observable

import java.util.concurrent.TimeUnit

class StartupPresenterImpl(v: ConfigView) : StartupPresenter(v, ConfigModelImpl()) {

    /**
     * 启动界面倒计时
     */
    override fun startCountdown() {
        // The 1000 ms timer goes through bindEventOnIo with the view before it is subscribed.
        bindEventOnIo(Observable.timer(1000, TimeUnit.MILLISECONDS), view)
            .subscribe({
                when {
                    // If review has passed, MainActivity opens; any other state opens
                    // LoginActivity. A timer error only shows a toast.
                    AppUtils.isReviewPassed() -> openMain()
                    else -> openLogin()
                }
            }, { e ->
                showToastText(this, e.message)
            })
    }

    /**
     * 华为渠道下预请求配置
     */
    override fun loadConfig() {
        // On any other channel no request is sent; the response is handled by ConfigCallback.
        if(ChannelUtils.isHuaweiChannel())model.getConfig().subscribe( ConfigCallback(view) )
    }

    fun openLogin() {
        val intent: Intent = Intent(view.requireHostActivity(), LoginActivity::class.java)
        view.requireHostActivity().startActivity(intent)
        view.refreshView()
    }

    fun openMain() {
        val intent: Intent = Intent(view.requireHostActivity(), MainActivity::class.java)
        view.requireHostActivity().startActivity(intent)
        view.refreshView()
    }
}
