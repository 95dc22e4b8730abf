/*
 * Stand-in for the push client's notification activity (cn.jpush.android.service.JNotifyActivity),
 * which no registry here serves: a tapped push notification opens it; it tells the app's receiver the
 * notification was opened, and closes once the receiver has had it (the app may close it first).
 */
package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class JNotifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushService.opened(this, getIntent());
        new Handler(Looper.getMainLooper()).post(this::finish);
    }
}
