/* Stand-in for Google Maps (see MapView). */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Works before any map is ready, unlike Google Maps, whose factory must be initialized first.
 */
public final class CameraUpdateFactory {
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom, 0f);
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate(null, 0f, amount);
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }
}
