/*
 * Stand-in for the push client's common service (cn.jpush.android.service.JCommonService), which no
 * registry here serves. The app declares a subclass in its manifest, as the client asks; the stand-in
 * keeps no connection, so the service does nothing of its own.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
