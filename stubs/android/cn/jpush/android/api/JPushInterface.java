/*
 * Stand-in for the push service's client (cn.jpush.android.api.JPushInterface), which no registry here
 * serves: no push server is reached. init() gives this install a registration id, kept in the app's
 * preferences, and the stand-in service (cn.jpush.android.service.PushService) then tells the app's
 * receiver, as the service would once registered. Only the members the app calls.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.service.PushService;

import java.util.UUID;

public final class JPushInterface {
    private static final String PREFS = "push_stand_in";
    private static final String KEY_ID = "registration_id";

    private JPushInterface() {}

    /**
     * Ignored here; in the push client this turns its debug logging on or off.
     */
    public static void setDebugMode(boolean debug) {}

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY_ID)) {
            prefs.edit().putString(KEY_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 18)).apply();
        }
        PushService.registered(context, getRegistrationID(context));
    }

    /** Drops the alias this install was known by; the stand-in keeps none. */
    public static void deleteAlias(Context context, int sequence) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove("alias").apply();
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ID, "");
    }
}
