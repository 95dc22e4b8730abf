/* Stand-in for Mapbox Maps v10's attribution plugin (see com.mapbox.maps.MapView): its setting; the plain map draws nothing. */
package com.mapbox.maps.plugin.attribution

import com.mapbox.maps.MapView

class AttributionPlugin {
    var enabled = true
}

val MapView.attribution: AttributionPlugin get() = plugin(AttributionPlugin::class.java) { AttributionPlugin() }
