/*
 * Tells whether the device can provide a location by asking the system LocationManager about two
 * providers; either GPS or network being enabled is enough for true.
 */
package app.ui.ext

import android.content.Context
import android.location.LocationManager

/**
 * 定位相关工具类，如定位开启判断
 */
object LocationHelper {
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnable =
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isGpsEnable || isNetworkEnable
    }


}
