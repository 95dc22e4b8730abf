/*
 * Stand-in for the push client's receiver base (cn.jpush.android.service.JPushMessageReceiver), which
 * no registry here serves. The app declares its subclass in the manifest for the action
 * cn.jpush.android.intent.RECEIVE_MESSAGE; the stand-in service (PushService) sends it each callback as
 * that broadcast, and onReceive hands it to the method the app overrides.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Only registration, custom message, notification arrival and notification opening reach the app
 * in this stub; the push client's receiver also has callbacks for tag, alias and connection
 * results, which are absent here and never called.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String kind = String.valueOf(intent.getStringExtra(PushService.EXTRA_KIND));
        String title = intent.getStringExtra(PushService.EXTRA_TITLE);
        String content = intent.getStringExtra(PushService.EXTRA_CONTENT);
        String extras = intent.getStringExtra(PushService.EXTRA_EXTRAS);
        switch (kind) {
            case PushService.KIND_REGISTER:
                onRegister(context, intent.getStringExtra(PushService.EXTRA_REGISTRATION_ID));
                break;
            case PushService.KIND_MESSAGE:
                CustomMessage message = new CustomMessage();
                message.title = title;
                message.message = content;
                message.extra = extras;
                onMessage(context, message);
                break;
            case PushService.KIND_ARRIVED:
            case PushService.KIND_OPENED:
                NotificationMessage notification = new NotificationMessage();
                notification.notificationId = intent.getIntExtra(PushService.EXTRA_NOTIFICATION_ID, 0);
                notification.notificationTitle = title;
                notification.notificationContent = content;
                notification.notificationExtras = extras;
                if (kind.equals(PushService.KIND_ARRIVED)) onNotifyMessageArrived(context, notification);
                else onNotifyMessageOpened(context, notification);
                break;
            default:
                break;
        }
    }

    public void onRegister(Context context, String registrationId) {}

    public void onMessage(Context context, CustomMessage message) {}

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {}

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {}
}
