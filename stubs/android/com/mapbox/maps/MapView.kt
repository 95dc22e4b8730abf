/*
 * Stand-in for Mapbox Maps v10 (com.mapbox.maps:android and its plugins), which no registry here
 * serves. A plain map that draws nothing and loads no style from the network: its camera (MapboxMap)
 * takes the moves the app makes and reports them to the idle listeners the app sets; the plugins keep
 * their settings. Only the members the app calls.
 */
package com.mapbox.maps

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.mapbox.geojson.Point
import java.util.Locale

open class MapView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    private val map = MapboxMap()
    private val plugins = HashMap<Class<*>, Any>()

    fun getMapboxMap(): MapboxMap = map

    /** This view's plugin of the given kind, made on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> plugin(type: Class<T>, create: () -> T): T = plugins.getOrPut(type, create) as T

    open fun onStart() {}

    open fun onStop() {}

    open fun onDestroy() = map.destroy()
}

class MapboxMap internal constructor() {
    private val handler = Handler(Looper.getMainLooper())
    private val idleListeners = mutableListOf<OnMapIdleListener>()

    var cameraState = CameraState(Point.fromLngLat(0.0, 0.0), 0.0, 0.0)
        private set

    /** The style is ready on the main thread, after this call returns. */
    fun loadStyleUri(styleUri: String, onStyleLoaded: (Style) -> Unit) {
        // Always succeeds with no network; Mapbox can fail to load a style.
        handler.post { onStyleLoaded(Style(styleUri)) }
    }

    /** The camera is there when this returns; the map is idle again on the next frame. */
    fun setCamera(options: CameraOptions) {
        cameraState = CameraState(options.center ?: cameraState.center, options.zoom ?: cameraState.zoom, options.bearing ?: cameraState.bearing)
        // Idle fires once per setCamera here; Mapbox fires it when rendering settles.
        handler.post { idleListeners.toList().forEach { it.onMapIdle(MapIdleEventData(System.currentTimeMillis())) } }
    }

    fun addOnMapIdleListener(listener: OnMapIdleListener) {
        idleListeners += listener
    }

    internal fun destroy() {
        handler.removeCallbacksAndMessages(null)
        idleListeners.clear()
    }
}

fun interface OnMapIdleListener {
    fun onMapIdle(eventData: MapIdleEventData)
}

class MapIdleEventData(val begin: Long)

class CameraState(val center: Point, val zoom: Double, val bearing: Double)

class CameraOptions private constructor(val center: Point?, val zoom: Double?, val bearing: Double?) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null

        fun center(point: Point?) = apply { center = point }
        fun zoom(value: Double?) = apply { zoom = value }
        fun bearing(value: Double?) = apply { bearing = value }
        fun build() = CameraOptions(center, zoom, bearing)
    }
}

data class ScreenCoordinate(val x: Double, val y: Double)

class Style(val styleURI: String) {
    /** The language the map's labels are shown in (null: as the style has them). */
    var labelLocale: Locale? = null
}
