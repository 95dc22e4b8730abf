/* Stand-in for the map vendor's location SDK (com.amap.api.location), which no registry here serves. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
