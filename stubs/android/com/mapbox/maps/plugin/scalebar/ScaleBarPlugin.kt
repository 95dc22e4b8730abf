/* Stand-in for Mapbox Maps v10's scalebar plugin (see com.mapbox.maps.MapView): its setting; the plain map draws nothing. */
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin {
    var enabled = true
}

val MapView.scalebar: ScaleBarPlugin get() = plugin(ScaleBarPlugin::class.java) { ScaleBarPlugin() }
