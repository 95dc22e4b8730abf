/* Stand-in for Mapbox Maps v10's annotation plugin (see com.mapbox.maps.MapView). */
package com.mapbox.maps.plugin.annotation

import com.mapbox.maps.MapView

class AnnotationPlugin

val MapView.annotations: AnnotationPlugin get() = plugin(AnnotationPlugin::class.java) { AnnotationPlugin() }
