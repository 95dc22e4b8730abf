/*
 * Stand-in for the push client's service on the device (cn.jpush.android.service), which no registry
 * here serves. The real service keeps a connection to the push server; no push server exists here, so
 * whoever plays it (the start command, a test) hands a message to this class as the connection would.
 * As the service does, it tells the receiver the app's manifest declares for
 * cn.jpush.android.intent.RECEIVE_MESSAGE: the registration id after init, a custom message, a
 * notification arriving (shown in the status bar, opening JNotifyActivity when tapped) and opened.
 */
package cn.jpush.android.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Unlike the client's own PushService, which is an Android Service, this is a plain class of
 * static calls.
 */
public final class PushService {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    static final String EXTRA_KIND = "push_kind";
    static final String EXTRA_REGISTRATION_ID = "push_registration_id";
    static final String EXTRA_NOTIFICATION_ID = "push_notification_id";
    static final String EXTRA_TITLE = "push_title";
    static final String EXTRA_CONTENT = "push_content";
    static final String EXTRA_EXTRAS = "push_extras";
    static final String KIND_REGISTER = "register";
    static final String KIND_MESSAGE = "message";
    static final String KIND_ARRIVED = "notification_arrived";
    static final String KIND_OPENED = "notification_opened";
    private static final String CHANNEL = "push";
    private static int lastNotificationId = 0;

    private PushService() {}

    /** The service has registered this install: the receiver learns the registration id. */
    public static void registered(Context context, String registrationId) {
        send(context, new Intent().putExtra(EXTRA_KIND, KIND_REGISTER).putExtra(EXTRA_REGISTRATION_ID, registrationId));
    }

    /** A custom message from the server: only the receiver sees it, nothing shows. */
    public static void deliverMessage(Context context, String title, String message, String extrasJson) {
        send(context, message(KIND_MESSAGE, 0, title, message, extrasJson));
    }

    /**
     * A notification from the server: shown in the status bar (a tap opens JNotifyActivity) and
     * passed to the receiver. Returns its notification id.
     */
    public static int deliverNotification(Context context, String title, String content, String extrasJson) {
        int id = ++lastNotificationId;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = message(KIND_OPENED, id, title, content, extrasJson)
                .setClass(context, JNotifyActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title).setContentText(content)
                .setContentIntent(tap).setAutoCancel(true).build());
        send(context, message(KIND_ARRIVED, id, title, content, extrasJson));
        return id;
    }

    /** The person tapped the notification: JNotifyActivity passes it on to the receiver. */
    static void opened(Context context, Intent tapped) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .cancel(tapped.getIntExtra(EXTRA_NOTIFICATION_ID, 0));
        send(context, new Intent(tapped).setComponent(null).setFlags(0));
    }

    private static Intent message(String kind, int id, String title, String content, String extrasJson) {
        return new Intent().putExtra(EXTRA_KIND, kind).putExtra(EXTRA_NOTIFICATION_ID, id)
                .putExtra(EXTRA_TITLE, title).putExtra(EXTRA_CONTENT, content).putExtra(EXTRA_EXTRAS, extrasJson);
    }

    private static void send(Context context, Intent intent) {
        context.sendBroadcast(intent.setAction(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName()));
    }
}
