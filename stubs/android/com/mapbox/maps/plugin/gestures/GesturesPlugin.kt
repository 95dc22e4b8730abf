/*
 * Stand-in for Mapbox Maps v10's gestures plugin (see com.mapbox.maps.MapView): its settings and the
 * move listeners the app sets. The plain map takes no touch gestures, so none is reported.
 */
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

class GesturesPlugin {
    var rotateEnabled = true
    var pitchEnabled = true
    var focalPoint: ScreenCoordinate? = null
    val moveListeners = mutableListOf<OnMoveListener>()

    fun addOnMoveListener(listener: OnMoveListener) {
        moveListeners += listener
    }
}

val MapView.gestures: GesturesPlugin get() = plugin(GesturesPlugin::class.java) { GesturesPlugin() }
