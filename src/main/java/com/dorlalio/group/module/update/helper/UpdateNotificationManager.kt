/*
 * Shows one system notification that tracks an APK download and, once the download completes,
 * turns into a tap-to-install prompt. getNotificationBuilder registers a silent notification
 * channel on Android O and later, only on its first call, and caches it in this object. It then
 * returns a builder that starts with the downloading title and an empty bar. updateProgress asks
 * for a fresh builder on every call and posts it under a fixed id, so each update replaces the
 * previous notification, and cancelNotification removes it by that same id.
 */
package com.dorlalio.group.module.update.helper

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioApplication

import com.blankj.utilcode.util.ActivityUtils

import app.ui.ext.ChannelUtils
import app.ui.ext.stringRes

import java.io.File

object UpdateNotificationManager {
    /**
     * Cached after the first call so the channel is set up and registered once per process; it
     * stays null below Android O.
     */
    private var notificationChannel: NotificationChannel? = null
    private var channelId = "channel_process_1"
    private var channelName = "ChannelProcess"
    /**
     * Shared by notify and cancel, so every update and the final install prompt occupy the same
     * notification slot.
     */
    private val notificationId = 1912
    private val requestCode = 13364


    val notificationManager: NotificationManager by lazy {
        DorlaLioApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * 更新下载进度
     */
    fun updateProgress(progress: Int, total: Int, apkFilePath: String) {
        // setProgress takes the maximum first and the current value second, so total sizes the bar
        // and progress fills it.
        val notificationBuilder = getNotificationBuilder().setProgress(total, progress, false)
        // Integer percentage of the download, e.g. progress 512 of total 2048 gives 25. A total of
        // zero yields NaN, which converts to 0.
        val percent = (progress * 1.0f / total * 100).toInt()
        notificationBuilder.setContentText(percent.toString() + "%")
        // Completion means progress has reached or passed total; e.g. 2048 of 2048 turns the
        // notification into an install prompt that dismisses itself when tapped.
        if (progress >= total) {
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.setContentTitle(stringRes(R.string.click_install))
            val install = Intent(Intent.ACTION_VIEW)
            // Lets the installer read the content URI built below.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    DorlaLioApplication.getInstance(),
                    DorlaLioApplication.getInstance().packageName + ".fileprovider",
                    File(apkFilePath)
                )
            } else {
                uri = Uri.parse("file://" + apkFilePath);
            }
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            var flags = 0
            // Android S requires an explicit mutability flag; older versions use
            // FLAG_CANCEL_CURRENT to replace any earlier intent with the same request code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_IMMUTABLE
            } else {
                flags = PendingIntent.FLAG_CANCEL_CURRENT
            }
            val activity = ActivityUtils.getTopActivity()
            // With no top activity, the install title is shown but tapping the notification does
            // nothing.
            if (activity != null) {
                val pendingIntent = PendingIntent.getActivity(
                    activity, requestCode, install, flags
                )
                notificationBuilder.setContentIntent(pendingIntent)
            }
        }
        val notification = notificationBuilder.build()
        notificationManager.notify(notificationId, notification)
    }

    @TargetApi(Build.VERSION_CODES.O)
    fun getNotificationBuilder(): Notification.Builder {
        val builder: Notification.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的id
            val id = channelId;
            // 用户可以看到的通知渠道的名字.
            val name = channelName;
            val importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Channel creation runs only when nothing is cached; the channel has no lights, badge,
            // sound or vibration and is fully visible on the lock screen.
            if (notificationChannel == null) {
                notificationChannel = NotificationChannel(id, name, importance)
                // 配置通知渠道的属性
                // 设置通知出现时的闪灯（如果 android 设备支持的话）
                notificationChannel!!.enableLights(false)
                notificationChannel!!.setLightColor(Color.RED);
                notificationChannel!!.setShowBadge(false);
                notificationChannel!!.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationChannel!!.setSound(null, null);
                notificationChannel!!.enableVibration(false);
                notificationManager.createNotificationChannel(notificationChannel!!);

            }
            builder = Notification.Builder(DorlaLioApplication.getInstance(), id);

        } else {
            // Builders before Android O take no channel id.
            builder = Notification.Builder(DorlaLioApplication.getInstance())
        }

        // Each builder starts with a 0-of-100 bar and no auto-cancel; updateProgress then
        // overrides the bar and, on completion, the title and auto-cancel.
        return builder.setContentTitle(stringRes(R.string.downloading_latest_version))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setWhen(System.currentTimeMillis()).setAutoCancel(false).setProgress(100, 0, false);
    }

    /**
     * Removes whichever notification is posted under the fixed id, whether it shows progress or
     * the install prompt.
     */
    fun cancelNotification() {
        notificationManager.cancel(notificationId)
    }


}
