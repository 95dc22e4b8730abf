/*
 * Wraps a Mapbox MapView behind MapViewDelegate. Construction hides the logo, attribution, compass
 * and scale bar, turns off rotation and pitch, and starts loading a style. Only when that load
 * completes does the view create the point, line and polygon annotation managers, localize the
 * labels, attach the camera listeners and invoke the ready callback; with centerFocal, it also
 * pins the gesture focal point to the view center. Idle events report zoom and center read from
 * the camera state, and the start of a pan gesture reports move-started.
 */
package com.dorlalio.group.module.location.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import com.amap.api.location.CoordinateConverter
import com.blankj.utilcode.util.ActivityUtils
import com.dorlalio.group.bean.common.LatLngBean
import app.map.view.MapViewDelegate
import app.ui.ext.LanguageUtils
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ScreenCoordinate
import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.logo.logo
import com.mapbox.maps.plugin.scalebar.scalebar

class MapBoxMapView : MapView, MapViewDelegate {

    /**
     * These stay null until the style-load callback creates them.
     */
    private var pointManager: PointAnnotationManager? = null
    private var polylineManager: PolylineAnnotationManager? = null
    private var polygonManager: PolygonAnnotationManager? = null
    private var onMapReadyCallback: (() -> Unit)? = null
    private var onCameraIdleCallback: ((zoom: Float, latLng: LatLngBean) -> Unit)? = null
    private var onCameraMoveStartedCallback: (() -> Unit)? = null

    override var centerFocal: Boolean = false
    /**
     * Exposed through MapViewDelegate; this class itself never adds or removes entries in these
     * three maps.
     */
    override val markers: HashMap<String, PointAnnotation> = HashMap()
    override val polygons: HashMap<String, PolygonAnnotation> = HashMap()
    override val polylines: HashMap<String, PolylineAnnotation> = HashMap()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context, attributeSet, defStyleAttr
    ) {
        // Runs in the constructor, so the ready listener and centerFocal must be set before the
        // style finishes loading to take effect.
        initMap()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Do nothing
    }

    override fun onResume() {
        // Do nothing
    }

    override fun onPause() {
        // Do nothing
    }

    override fun moveCameraTo(lat: Double, lng: Double) {
        val map = getMapboxMap()
        // Always resets bearing to 0 and zoom to 18. The point is built with the receiver as
        // latitude.
        val cameraOptions = CameraOptions.Builder().center(lat.toMapboxPoint(lng)).bearing(0.0)
            .zoom(18.0).build()
        map.setCamera(cameraOptions)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Keep the parent from intercepting touches from press until release.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_UP) {
            parent.requestDisallowInterceptTouchEvent(false)
        }

        return super.dispatchTouchEvent(ev)
    }

    fun setOnMapReadyListener(l: () -> Unit) {
        onMapReadyCallback = l
    }

    private fun initMap() {
        logo.enabled = false
        attribution.enabled = false
        compass.enabled = false
        scalebar.enabled = false
        gestures.rotateEnabled = false
        gestures.pitchEnabled = false

        val map = getMapboxMap()
        // The lambda runs asynchronously once the style has loaded, and everything inside it
        // depends on that load.
        map.loadStyleUri("mapbox://styles/mapbox/streets-v11") { style ->
            pointManager = annotations.createPointAnnotationManager()
            polylineManager = annotations.createPolylineAnnotationManager()
            polygonManager = annotations.createPolygonAnnotationManager()
            // Label language follows the locale of the activity hosting this view's context.
            val activity = ActivityUtils.getActivityByContext(context)
            style.localizeLabels(LanguageUtils.getLocale(activity))

            // Set up listeners for camera related events
            map.addOnMapIdleListener {
                notifyCameraIdle()
            }
            gestures.addOnMoveListener(object : OnMoveListener {

                // Only user pan gestures reach this listener, so camera changes made through
                // moveCameraTo do not fire move-started.
                override fun onMoveBegin(detector: MoveGestureDetector) {
                    onCameraMoveStartedCallback?.invoke()
                }

                override fun onMove(detector: MoveGestureDetector): Boolean {
                    // Returning false lets the map carry out the pan itself.
                    return false
                }

                override fun onMoveEnd(detector: MoveGestureDetector) {}
            })

            onMapReadyCallback?.invoke()

            if (centerFocal) {
                // Posted so that width and height are measured before the focal point is set to
                // the view center, for example (540.0, 960.0) for a 1080x1920 view.
                post {
                    gestures.focalPoint = ScreenCoordinate(
                        (width.toDouble() / 2), (height.toDouble() / 2)
                    )
                }
            }
        }
    }

    private fun notifyCameraIdle() {
        val map = getMapboxMap()
        // Zoom is narrowed from Double to Float to match the delegate's callback type.
        onCameraIdleCallback?.invoke(
            map.cameraState.zoom.toFloat(),
            LatLngBean(map.cameraState.center.latitude(), map.cameraState.center.longitude())
        )
    }

    private fun Double.toMapboxPoint(lng: Double): Point {
        // The receiver is the latitude. Inside the AMap data area, the point is transformed and
        // the result is read as [latitude, longitude], and the indices are swapped because
        // Point.fromLngLat takes longitude first. Elsewhere the point is used unchanged, so
        // 30.0.toMapboxPoint(120.0) becomes longitude 120.0, latitude 30.0.
        if (CoordinateConverter.isAMapDataAvailable(this, lng)) {
            CoordinateTransform.transform(this, lng).let { latLng ->
                return Point.fromLngLat(latLng[1], latLng[0])
            }
        }
        return Point.fromLngLat(lng, this)
    }

    override fun setOnCameraMoveStartedListener(l: () -> Unit) {
        onCameraMoveStartedCallback = l
    }

    override fun setOnCameraIdleListener(l: (zoom: Float, latLng: LatLngBean) -> Unit) {
        onCameraIdleCallback = l
    }

}
