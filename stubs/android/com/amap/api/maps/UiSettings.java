/* Stand-in for the map vendor's 3D map (com.amap.api:3dmap): the map's controls (see MapView). */
package com.amap.api.maps;

/**
 * Only the scroll flag acts, gating drags; zoom flags do nothing.
 */
public class UiSettings {
    private boolean zoomControlsEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean zoomInByScreenCenter;

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public boolean isScrollGesturesEnabled() { return scrollGesturesEnabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }

    public void setZoomInByScreenCenter(boolean byCenter) { zoomInByScreenCenter = byCenter; }
}
