/* Stand-in for the map vendor's 3D map (com.amap.api:3dmap): the camera of the plain map (see MapView). */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    /** Where a new map looks before any move: the SDK's default centre and zoom. */
    private CameraPosition position = new CameraPosition(new LatLng(39.924211, 116.397863), 10f);
    private OnCameraChangeListener listener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener cameraChangeListener) {
        listener = cameraChangeListener;
    }

    public void moveCamera(CameraUpdate update) {
        move(new CameraPosition(update.target, update.zoom));
    }

    void drag(LatLng target) {
        if (uiSettings.isScrollGesturesEnabled()) move(new CameraPosition(target, position.zoom));
    }

    /** The camera moves at once; the listener hears of it on the next frame, as the map draws. */
    private void move(CameraPosition to) {
        position = to;
        handler.post(() -> {
            if (listener != null) {
                listener.onCameraChange(to);
                listener.onCameraChangeFinish(to);
            }
        });
    }
}
