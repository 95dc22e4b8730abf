/*
 * Stand-in for the map vendor's location SDK (com.amap.api.location), which no registry here serves.
 * This machine has no location device: the client keeps its listener and delivers no fix. Only the
 * members the app calls.
 */
package com.amap.api.location;

import android.content.Context;

public class AMapLocationClient {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        privacyShown = shown && contains;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public void setLocationListener(AMapLocationListener locationListener) {
        listener = locationListener;
    }
}
