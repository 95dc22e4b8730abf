/* Stand-in for Mapbox Maps v10's compass plugin (see com.mapbox.maps.MapView): its setting; the plain map draws nothing. */
package com.mapbox.maps.plugin.compass

import com.mapbox.maps.MapView

class CompassPlugin {
    var enabled = true
}

val MapView.compass: CompassPlugin get() = plugin(CompassPlugin::class.java) { CompassPlugin() }
