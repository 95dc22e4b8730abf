/* Stand-in for the map vendor's location SDK (com.amap.api.location), which no registry here serves. */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationProtocol { HTTP, HTTPS }

    private static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;

    private boolean onceLocation;
    private long interval = 2000;

    public static void setLocationProtocol(AMapLocationProtocol locationProtocol) {
        protocol = locationProtocol;
    }

    /** Locate once per start, or keep reporting new positions until stopped (the default). */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        onceLocation = once;
        return this;
    }

    public boolean isOnceLocation() { return onceLocation; }

    public long getInterval() { return interval; }
}
