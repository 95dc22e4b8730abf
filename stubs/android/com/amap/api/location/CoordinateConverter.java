/*
 * Stand-in for the map vendor's location SDK (com.amap.api.location), which no registry here serves:
 * whether a point lies in the area the vendor's own map data covers (mainland China), tested against
 * a coarse outline of it. Only the member the app calls.
 */
package com.amap.api.location;

public class CoordinateConverter {
    /** The outline, as longitude, latitude pairs. */
    private static final double[] AREA = {
            73.5, 39.5, 80, 45, 87, 49.2, 97, 42.8, 111, 45, 117, 49.5, 119.5, 53.3, 127, 53.5, 135, 48.5, 131, 42.5,
            124, 40, 122.5, 37.5, 123, 31, 120, 25, 117, 23, 111, 20.5, 108, 21.5, 106.5, 22.3, 104, 22.7, 101.5, 21.2,
            98, 24, 97.5, 28, 92, 27.8, 88, 27.8, 85, 28.3, 80, 30.3, 78.5, 32.5, 75, 36.7};

    public static boolean isAMapDataAvailable(double latitude, double longitude) {
        boolean inside = false;
        for (int i = 0, j = AREA.length - 2; i < AREA.length; j = i, i += 2) {
            double xi = AREA[i], yi = AREA[i + 1], xj = AREA[j], yj = AREA[j + 1];
            if ((yi > latitude) != (yj > latitude) && longitude < (xj - xi) * (latitude - yi) / (yj - yi) + xi) inside = !inside;
        }
        return inside;
    }
}
