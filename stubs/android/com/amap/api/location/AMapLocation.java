/*
 * Stand-in for the map vendor's location SDK (com.amap.api.location), which no registry here serves:
 * a location fix as the SDK hands it over. Only the members the app reads.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    /** The device has no position to give (no satellite, network or earlier fix). */
    public static final int ERROR_CODE_FAILURE_LOCATION = 13;

    private int errorCode;
    private String errorInfo;
    private String locationDetail = "";
    private double latitude;
    private double longitude;
    private long time;

    public AMapLocation(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    /** A fix from the device's own location service. */
    AMapLocation(Location location) {
        this(LOCATION_SUCCESS, "success");
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        time = location.getTime();
    }

    AMapLocation(int errorCode, String errorInfo, String locationDetail) {
        this(errorCode, errorInfo);
        this.locationDetail = locationDetail;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    /** What went wrong, for the user (empty for a fix). */
    public String getLocationDetail() { return locationDetail; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public long getTime() { return time; }
    /**
     * Always empty here, whereas the SDK fills the address fields from its own lookup of the
     * position.
     */
    public String getCountry() { return ""; }
    public String getProvince() { return ""; }
    public String getCity() { return ""; }
    public String getAddress() { return ""; }
    public String getDistrict() { return ""; }
    public String getStreet() { return ""; }
    public String getStreetNum() { return ""; }
    public String getCityCode() { return ""; }
    public String getAdCode() { return ""; }

    @Override
    public String toString() {
        return "latitude=" + latitude + "#longitude=" + longitude + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo
                + "#locationDetail=" + locationDetail;
    }
}
