/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps), which no registry here
 * serves. A plain map that draws nothing: its camera (GoogleMap) takes the moves the app makes and
 * reports them to the listeners the app sets. Only the members the app calls.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing here; the real MapView needs these lifecycle calls forwarded.
     */
    public void onCreate(Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
    }

    /** The callback gets the map on the main thread, after this call returns. */
    public void getMapAsync(OnMapReadyCallback callback) {
        handler.post(() -> callback.onMapReady(map));
    }
}
