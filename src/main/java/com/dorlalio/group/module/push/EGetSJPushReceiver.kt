/*
 * Receives JPush broadcasts and forwards them to PushHelper. On registration it saves the
 * registration id under the JG push type, then asks PushHelper to start the push-info fetch.
 * Custom messages and arrived notifications are posted to the main thread. There their JSON extras
 * become a PushExtrasBean, the message's own title and content are copied in, and the bean goes to
 * PushHelper.onMessageReceived. Opened notifications pass their raw extras string straight to
 * PushHelper.onMessageOpened.
 */
package com.dorlalio.group.module.push

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ui.ext.AppUtils
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import com.dorlalio.group.bean.push.PushExtrasBean
import com.dorlalio.group.bean.push.PushInfoBean
import com.dorlalio.push.jg.JPushReceiver
import com.google.gson.Gson
import com.blankj.utilcode.util.LogUtils

class EGetSJPushReceiver : JPushReceiver() {
    private val logTag = EGetSJPushReceiver::class.java.simpleName
    /**
     * Main-looper handler, created lazily on the first message that needs it.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun onRegistered(context: Context?, registrationId: String?) {
        super.onRegistered(context, registrationId)
        LogUtils.iTag(logTag, "注册成功(广播)，registerId为：$registrationId")
        AppUtils.savePushId(PushInfoBean.PUSH_TYPE_JG, registrationId)
        PushHelper.initPush()
    }

    override fun onMessage(context: Context, message: CustomMessage?) {
        LogUtils.dTag(logTag, "[onMessage] $message")
        // Parsing and dispatch run later on the main thread, so this callback returns at once.
        handler.post { handleCustomMessage(message, context) }
    }

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage?) {
        LogUtils.dTag(logTag, "[onNotifyMessageArrived] $message")
        handler.post { handleNotificationMessage(message, context) }
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage?) {
        LogUtils.dTag(logTag, "[onNotifyMessageOpened] $message")
        PushHelper.onMessageOpened(context, message?.notificationExtras)
    }

    companion object{
        /**
         * Both handlers sit in the companion and use only their arguments, so the posted lambdas
         * hold no receiver state.
         */
        private fun handleCustomMessage(customMessage: CustomMessage?, context: Context) {
            // Gson returns null for null or empty extras; such a message gets empty extras.
            val extras = Gson().fromJson(customMessage?.extra, PushExtrasBean::class.java) ?: PushExtrasBean()
            // Title and content always come from the message itself and replace any values the
            // extras JSON held.
            extras.title = customMessage?.title
            extras.content = customMessage?.message
            PushHelper.onMessageReceived(context, extras)
        }
        @Suppress("deprecation")
        private fun handleNotificationMessage(message: NotificationMessage?, context: Context) {
            // Same parsing as for custom messages: extras come from the notification, and title
            // and content are overwritten from its fields.
            val extras = Gson().fromJson(message?.notificationExtras, PushExtrasBean::class.java) ?: PushExtrasBean()
            extras.title = message?.notificationTitle
            extras.content = message?.notificationContent
            PushHelper.onMessageReceived(context, extras)
        }
    }
}
