/*
 * Stand-in for the map vendor's 3D map (com.amap.api:3dmap). The served 8.0.0 jar loads under
 * Robolectric, but its map is drawn by a native engine that does not run here: its camera takes no
 * move and reports none. This plain map draws nothing; its camera (AMap) takes the moves the app makes
 * and reports them to the listener the app sets. Only the members the app calls, and dragTo, the
 * host's part: a person drags the map.
 */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private AMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (MapsInitializer.privacyAgreed) map = new AMap();
    }

    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {
        map = null;
    }

    /** The map, once created with the user's consent to the map's privacy terms; null before. */
    public AMap getMap() {
        return map;
    }

    /** A person drags the map until the point lies at its centre. */
    public void dragTo(double latitude, double longitude) {
        if (map != null) map.drag(new com.amap.api.maps.model.LatLng(latitude, longitude));
    }
}
