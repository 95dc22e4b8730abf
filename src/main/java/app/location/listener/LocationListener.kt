/*
 * Callback interface that receives each LocationBean a location source reports.
 */
package app.location.listener

import com.dorlalio.library.location.bean.LocationBean

interface LocationListener {
    fun onLocation(location: LocationBean)
}
