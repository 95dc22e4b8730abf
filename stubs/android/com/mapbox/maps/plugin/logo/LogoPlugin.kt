/* Stand-in for Mapbox Maps v10's logo plugin (see com.mapbox.maps.MapView): its setting; the plain map draws nothing. */
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoPlugin {
    var enabled = true
}

val MapView.logo: LogoPlugin get() = plugin(LogoPlugin::class.java) { LogoPlugin() }
