/*
 * Holds one process-wide location provider; init creates and starts it, and initIfNeeded does so
 * only while no provider exists yet.
 */
package app.location

import android.content.Context
import app.location.base.LocationProvider
import com.dorlalio.library.location.alimap.AMapLocationManager

object LocationHelper {

    var locationProvider: LocationProvider? = null

    lateinit var appContext: Context

    fun init(context: Context, code: Int = 1) {
        // The application context is stored so the helper does not keep an activity alive; reading
        // appContext before init throws.
        appContext = context.applicationContext
        locationProvider = when (code) {
            1 -> AMapLocationManager()
            else -> AMapLocationManager()
        }
        locationProvider?.start(context)
    }

    fun initIfNeeded(context: Context, code: Int = 1) {
        if (locationProvider == null) {
            init(context, code)
        }
    }
}
