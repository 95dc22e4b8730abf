/*
 * Stand-in for Mapbox Maps v10's annotation plugin (see com.mapbox.maps.MapView): the managers the
 * app makes and the types it keeps in its maps of shapes; the plain map draws none.
 */
package com.mapbox.maps.plugin.annotation.generated

import com.mapbox.maps.plugin.annotation.AnnotationPlugin

class PointAnnotation
class PolylineAnnotation
class PolygonAnnotation

class PointAnnotationManager
class PolylineAnnotationManager
class PolygonAnnotationManager

fun AnnotationPlugin.createPointAnnotationManager() = PointAnnotationManager()
fun AnnotationPlugin.createPolylineAnnotationManager() = PolylineAnnotationManager()
fun AnnotationPlugin.createPolygonAnnotationManager() = PolygonAnnotationManager()
