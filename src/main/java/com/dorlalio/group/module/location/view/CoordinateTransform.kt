package com.dorlalio.group.module.location.view

import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Points inside China come from the AMap location SDK in China's map system (GCJ-02), which lies a
 * few hundred metres off the GPS system (WGS-84) of Mapbox's maps. transform takes the offset off
 * (one step, within a few metres).
 */
object CoordinateTransform {
    /** Semi-major axis and eccentricity squared of the Krasovsky 1940 ellipsoid the offset is built on. */
    private const val A = 6378245.0
    private const val EE = 0.00669342162296594323

    /** [lat, lng] in WGS-84 of a GCJ-02 point. */
    fun transform(lat: Double, lng: Double): DoubleArray {
        // Offsets are measured from 105°E, 35°N, the centre of the offset polynomials.
        val x = lng - 105.0
        val y = lat - 35.0
        val wave = (20.0 * sin(6.0 * x * PI) + 20.0 * sin(2.0 * x * PI)) * 2.0 / 3.0
        var dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * sqrt(abs(x)) + wave +
                (20.0 * sin(y * PI) + 40.0 * sin(y / 3.0 * PI)) * 2.0 / 3.0 +
                (160.0 * sin(y / 12.0 * PI) + 320.0 * sin(y * PI / 30.0)) * 2.0 / 3.0
        var dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * sqrt(abs(x)) + wave +
                (20.0 * sin(x * PI) + 40.0 * sin(x / 3.0 * PI)) * 2.0 / 3.0 +
                (150.0 * sin(x / 12.0 * PI) + 300.0 * sin(x / 30.0 * PI)) * 2.0 / 3.0
        val radLat = lat / 180.0 * PI
        // magic is 1 − e²·sin²(lat), used in the ellipsoid radii below.
        val magic = 1 - EE * sin(radLat) * sin(radLat)
        val sqrtMagic = sqrt(magic)
        // Converts the offsets to degrees. Latitude uses the meridian radius A(1−e²)/magic^1.5,
        // and longitude uses the parallel radius A·cos(lat)/√magic.
        dLat = dLat * 180.0 / (A * (1 - EE) / (magic * sqrtMagic) * PI)
        dLng = dLng * 180.0 / (A / sqrtMagic * cos(radLat) * PI)
        // The offset is evaluated at the GCJ-02 point itself, as the WGS-84 point is unknown, so
        // one subtraction leaves a few metres of error. No check is made that the point is inside
        // China.
        return doubleArrayOf(lat - dLat, lng - dLng)
    }
}
