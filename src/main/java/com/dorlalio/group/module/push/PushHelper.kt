/*
 * Coordinates what happens after push events. initPush starts at most one push-info fetch at a
 * time. It is gated by a stored "push_init" flag, by MainActivity being in the activity list, and
 * by isPushing, which each of the three subscription callbacks clears. Opened notifications either
 * route by their link or, before review has passed, open the login screen. Received messages only
 * post a PUSH_NOTIFY event.
 */
package com.dorlalio.group.module.push

import android.content.Context
import app.push.api.PushDeviceRegistrar
import app.ui.ext.AppUtils
import com.dorlalio.group.bean.common.BusinessHelper
import com.dorlalio.group.bean.manage.ManageEventBus
import com.dorlalio.group.bean.push.PushExtrasBean
import com.dorlalio.group.bean.push.PushInfoBean
import com.dorlalio.group.module.login.LoginActivity
import com.dorlalio.group.module.main.MainActivity
import com.dorlalio.group.utils.EGetSSPUtils
import com.google.gson.Gson
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import org.greenrobot.eventbus.EventBus

object PushHelper {
    private val pushModel by lazy { PushDeviceRegistrar() }
    /**
     * Set just before subscribing and cleared by success, error or completion; while it is true,
     * further initPush calls return early.
     */
    var isPushing = false

    fun dealAction(context: Context?, extras: PushExtrasBean) {
        LogUtils.i("-----dealAction -- link: " + extras.link)
        // A null or empty link means there is nothing to route.
        if (extras.link.isNullOrEmpty()) {
            return
        }
        BusinessHelper.dealRouteData(context, extras.link)
    }

    fun initPush(){
        // Read with default false; once it is stored as true, initPush never fetches.
        val isInit =  EGetSSPUtils.getBoolean("push_init", false)
        if (isInit){
            return
        }
        // Push info is only requested once MainActivity is in the activity stack
        val mainActivity =
                ActivityUtils.getActivityList()?.firstOrNull {
                    it.javaClass.name == MainActivity::class.java.name
                }
        if (mainActivity  == null){
            return
        }
        if (isPushing){
            return
        }
        isPushing = true
        // Each terminal callback resets isPushing, so a later call can fetch again.
        getPushObservable()
                .subscribe(
                        { onPushSuccess(it)},
                        { onPushError(it) },
                        { onPushComplete() })
    }

    fun onPushSuccess(data:PushInfoBean?){
        isPushing = false
    }
    fun onPushError(e:Throwable){
        isPushing = false
    }
    fun onPushComplete(){
        isPushing = false
    }

    fun getPushObservable() = pushModel.fetchPushInfo()

    fun onMessageOpened(context: Context, extras: String?) {
        LogUtils.i("-----onMessageOpened -- extras: $extras")
        // Null or empty extras yield an empty bean, so dealAction then returns at its empty-link
        // check.
        val extrasBean = Gson().fromJson(extras, PushExtrasBean::class.java) ?: PushExtrasBean()
        if (!AppUtils.isReviewPassed()){
            // Open the login screen from the top activity instead of handling the link
            val activity = ActivityUtils.getTopActivity()
            activity?.let {
                LoginActivity.start(it, 1)
            }
            return
        }
        dealAction(context, extrasBean)
    }

    fun onMessageReceived(context: Context, extras: PushExtrasBean?) {
        LogUtils.i("-----onMessageReceived -- extras: $extras")
        // Only the status is sent; the extras received here are logged but not attached to the
        // event.
        ManageEventBus().apply {
            this.status = ManageEventBus.PUSH_NOTIFY
        }.also {
            EventBus.getDefault().post(it)
        }
    }
}
