/*
 * Adapts the AMap location SDK to the app's LocationProvider. start stores the application
 * context, sets the SDK privacy flags and HTTPS protocol, attaches the callback and begins
 * locating. Each SDK callback copies the fix into one shared LocationBean, marks whether it
 * succeeded and hands that bean to every registered listener. addListener and dispatch share a
 * lock on the listener list.
 */
package com.dorlalio.library.location.alimap

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.dorlalio.library.location.bean.LocationBean
import app.location.base.LocationProvider
import app.location.listener.LocationListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class AMapLocationManager : LocationProvider() {
    /**
     * Lazy, so the client is built only on first use in start, after context has been assigned.
     */
    private val locationClient by lazy { AMapLocationClient(context) }
    private val listeners = mutableListOf<LocationListener>()
    /**
     * A single bean is reused for every callback. Listeners get the same object, and the next fix
     * overwrites it.
     */
    private val locationBean = LocationBean()
    private val locationListener by lazy {
        AMapLocationListener { aMapLocation ->
            var success = false
            aMapLocation?.run {
                if (errorCode == AMapLocation.LOCATION_SUCCESS) {
                    try {
                        val country = country
                        val province = province
                        val city = city
                        val longitude = longitude
                        val latitude = latitude
                        val address = address
                        val district = district
                        val street = street
                        val streetNum = streetNum
                        val cityCode = cityCode
                        val adCode = adCode
                        val time = time

                        locationBean.apply {
                            // Clears any error text left by an earlier failed callback.
                            this.message = null
                            this.latitude = roundSixDecimals(latitude)
                            this.longitude = roundSixDecimals(longitude)
                            this.country = country
                            this.province = province
                            this.city = city
                            this.address = address
                            this.district = district
                            this.street = street
                            this.streetNum = streetNum
                            this.cityCode = cityCode
                            this.adCode = adCode
                            this.time = time
                        }

                        success = true
                    } catch (e: Exception) {
                        // success stays false, and the exception text becomes the message.
                        locationBean.message = e.message
                    }
                } else
                    locationBean.message = errorInfo
            }

            locationBean.success = success
            // Listeners are notified on every callback, including failures.
            dispatch(locationBean)
        }
    }


    override fun start(context: Context) {
        this.context = context.applicationContext
        AMapLocationClient.updatePrivacyShow(this.context, true, true);
        AMapLocationClient.updatePrivacyAgree(this.context, true);
        // These global SDK settings are applied before locationClient is first touched on the next
        // line.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTPS)
        locationClient.setLocationListener(locationListener)
        locationClient.startLocation()
    }

    fun addListener(listener: LocationListener) {
        // Duplicates are not filtered, so a listener added twice is called twice per fix.
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    private fun dispatch(bean: LocationBean) {
        synchronized(listeners) {
            listeners.forEach {
                it.onLocation(bean)
            }
        }
    }

    /**
     * Rounds to six decimal places by formatting and reparsing. For example, 116.3974281 formats
     * as "116.397428" and parses back to 116.397428. For null, DecimalFormat.format throws
     * IllegalArgumentException, which is caught, so null is returned.
     */
    private fun roundSixDecimals(value: Double?): Double? {
        var result = value
        try {
            val df = DecimalFormat("0.000000")
            val dfs = DecimalFormatSymbols()
            dfs.decimalSeparator = '.'
            df.decimalFormatSymbols = dfs
            val rs = df.format(value)
            rs.toDoubleOrNull()?.let { result = it }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }
}
