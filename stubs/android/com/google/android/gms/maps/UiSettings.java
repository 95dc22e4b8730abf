/* Stand-in for Google Maps: the map's controls (see MapView). */
package com.google.android.gms.maps;

/**
 * Only stores the flags; the plain map reads none of them.
 */
public class UiSettings {
    private boolean mapToolbarEnabled = true;
    private boolean zoomControlsEnabled;
    private boolean myLocationButtonEnabled = true;
    private boolean zoomGesturesEnabled = true;

    public void setMapToolbarEnabled(boolean enabled) { mapToolbarEnabled = enabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }
}
