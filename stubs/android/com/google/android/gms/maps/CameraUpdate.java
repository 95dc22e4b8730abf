/* Stand-in for Google Maps: a camera move (see MapView). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final float zoomBy;

    CameraUpdate(LatLng target, float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    /** Where the camera is after this move from [from]: a new centre and zoom, or the zoom changed by an amount. */
    CameraPosition applyTo(CameraPosition from) {
        if (target != null) return new CameraPosition(target, zoom);
        return new CameraPosition(from.target, Math.max(2f, Math.min(21f, from.zoom + zoomBy)));
    }
}
