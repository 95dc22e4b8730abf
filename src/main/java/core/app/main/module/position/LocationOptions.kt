package core.app.main.module.position

import com.amap.api.location.AMapLocationClientOption

/** How the store's location is found: one fix each time locating starts (on the map's start and on relocate). */
object LocationOptions {
    /**
     * Once location: each start of the client yields a single fix.
     */
    fun create(): AMapLocationClientOption = AMapLocationClientOption().setOnceLocation(true)
}
