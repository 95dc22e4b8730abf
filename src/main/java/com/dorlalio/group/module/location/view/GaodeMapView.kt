/*
 * Wraps an AMap MapView behind MapViewDelegate. onCreate fetches the map, sets its UI options and
 * invokes the ready callback. A single camera-change listener then turns AMap's stream of change
 * events into one move-started call per move, and an idle call with zoom and center when the move
 * finishes. The ready listener must be set before onCreate to be called, while the camera
 * listeners are read each time an event arrives.
 */
package com.dorlalio.group.module.location.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.Polyline
import com.dorlalio.group.bean.common.LatLngBean
import app.map.view.MapViewDelegate

class GaodeMapView : MapView, MapViewDelegate {

    /**
     * Null until initMap runs in onCreate, and every map call below is skipped while it is null,
     * so moveCameraTo before onCreate does nothing.
     */
    private var map: AMap? = null
    private var uiSettings: UiSettings? = null
    private var onMapReadyCallback: (() -> Unit)? = null
    private var onCameraMoveStartedCallback: (() -> Unit)? = null
    private var onCameraIdleCallback: ((zoom: Float, latLng: LatLngBean) -> Unit)? = null
    // True while no camera change is in progress, so the move-started callback fires once per move
    private var cameraIdle: Boolean = true

    /**
     * Read once in initMap to choose whether pinch zoom centers on the screen, so changing it
     * after onCreate has no effect here.
     */
    override var centerFocal: Boolean = false
    /**
     * Exposed through MapViewDelegate and keyed by a string id; this class itself never adds or
     * removes entries in these three maps.
     */
    override val markers: HashMap<String, Marker> = HashMap()
    override val polygons: HashMap<String, Polygon> = HashMap()
    override val polylines: HashMap<String, Polyline> = HashMap()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initMap()
    }

    override fun onStart() {
        // Do nothing
    }

    override fun onStop() {
        // Do nothing
    }

    override fun moveCameraTo(lat: Double, lng: Double) {
        // Jumps without animation to a fixed zoom of 18, centered on the given point.
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 18f))
    }

    private fun initMap() {
        map = getMap()
        map?.let {
            uiSettings = it.uiSettings
            uiSettings?.run {
                this.isZoomControlsEnabled = false
                this.isScrollGesturesEnabled = true
                this.setZoomInByScreenCenter(centerFocal)
            }

            // Invoked synchronously from onCreate, so a listener set after onCreate is never
            // called.
            onMapReadyCallback?.invoke()
            it.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
                override fun onCameraChange(cameraPosition: CameraPosition?) {
                    if (cameraIdle) {
                        cameraIdle = false
                        onCameraMoveStartedCallback?.invoke()
                    }
                }

                override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
                    cameraIdle = true
                    // Uses the map's current position when the event carries none, so the idle
                    // callback always gets a zoom and a target.
                    val pos = cameraPosition ?: map!!.cameraPosition
                    onCameraIdleCallback?.invoke(
                        pos.zoom, LatLngBean(
                            pos.target.latitude,
                            pos.target.longitude
                        )
                    )
                }
            })
        }
    }


    fun setOnMapReadyListener(l: () -> Unit) {
        onMapReadyCallback = l
    }

    override fun setOnCameraMoveStartedListener(l: () -> Unit) {
        onCameraMoveStartedCallback = l
    }

    override fun setOnCameraIdleListener(l: (zoom: Float, latLng: LatLngBean) -> Unit) {
        onCameraIdleCallback = l
    }

}
