/*
 * Stand-in for the map vendor's location SDK (com.amap.api.location), which no registry here serves.
 * The fix comes from the device's own location service (Android's LocationManager: the newest
 * position its satellite or network provider knows, and for a client that does not locate once,
 * each new one until it stops), as the position the device reports; the SDK's own network
 * positioning is not played. Only the members the app calls.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LocationListener updates = location -> deliver(new AMapLocation(location));
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    /**
     * Only recorded and never checked, whereas the SDK's client constructor throws until both
     * privacy calls are made.
     */
    public static void updatePrivacyShow(Context context, boolean shown, boolean contains) {
        privacyShown = shown && contains;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public void setLocationListener(AMapLocationListener locationListener) {
        listener = locationListener;
    }

    public void setLocationOption(AMapLocationClientOption locationOption) {
        option = locationOption;
    }

    /** The first fix (or the failure) arrives on the main thread, after this call returns. */
    public void startLocation() {
        handler.post(() -> {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                Location newest = null;
                for (String provider : PROVIDERS) {
                    Location known = manager.getLastKnownLocation(provider);
                    if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
                }
                deliver(newest != null ? new AMapLocation(newest) : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION,
                        "location failed", "Location failed: the device has no position yet. Check the GPS and the network."));
                if (!option.isOnceLocation()) {
                    for (String provider : PROVIDERS) manager.requestLocationUpdates(provider, option.getInterval(), 0f, updates, Looper.getMainLooper());
                }
            } catch (SecurityException e) {
                deliver(new AMapLocation(12, "permission denied", "Location failed: the app may not use the location."));
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(AMapLocation location) {
        if (listener != null) listener.onLocationChanged(location);
    }
}
