/*
 * Wraps a Google Maps MapView behind MapViewDelegate. The constructor requests the map
 * asynchronously, and onMapReady stores it, hides the toolbar and buttons, and forwards camera
 * move-started and idle events before invoking the ready callback. When centerFocal is set,
 * dispatchTouchEvent takes over zooming. It counts fingers, switches off the map's own zoom
 * gestures while two or more are down, and feeds those events to a ScaleGestureDetector that zooms
 * by the span ratio; a double tap zooms in about the center. A main-looper Handler turns the
 * built-in zoom gestures back on shortly after all fingers lift.
 */
package com.dorlalio.group.module.location.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.group.bean.common.LatLngBean
import app.map.view.MapViewDelegate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import kotlin.math.ln

class GoogleMapView : MapView, OnMapReadyCallback, MapViewDelegate {

    /**
     * Null until onMapReady, and every call through it is skipped until then, so moveCameraTo and
     * gesture zooms before the map is ready do nothing.
     */
    var mGoogleMap: GoogleMap? = null
    private var onMapReadyCallback: (() -> Unit)? = null
    private var onCameraMoveStartedCallback: (() -> Unit)? = null
    private var onCameraIdleCallback: ((zoom: Float, latLng: LatLngBean) -> Unit)? = null

    override var centerFocal: Boolean = false
    /**
     * Event time of the last applied pinch step, used to keep animateCamera calls at least 50 ms
     * apart.
     */
    private var lastScaleTime: Long = 0
    /**
     * Number of fingers currently down, rebuilt from touch actions; it is only updated while
     * centerFocal is true.
     */
    private var pointerCount: Int = 0
    private val handler = Handler(Looper.getMainLooper())
    override val markers: HashMap<String, *> = HashMap<String, Any>()
    override val polygons: HashMap<String, *> = HashMap<String, Any>()
    override val polylines: HashMap<String, *> = HashMap<String, Any>()
    /**
     * Finger span at the last applied pinch step; -1 means the current gesture has no baseline
     * yet.
     */
    private var lastSpan: Float = -1.0f

    private val scaleGestureDetector: ScaleGestureDetector by lazy {
        ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {
            override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                lastSpan = -1.0f
                return true
            }

            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // The first scale event of a gesture only records the baseline, so no zoom happens
                // until the span moves away from it.
                if (lastSpan == -1.0f) {
                    lastSpan = detector.currentSpan
                } else {
                    val currentTime = detector.eventTime
                    if (currentTime - lastScaleTime >= 50) {
                        lastScaleTime = currentTime
                        val zoomLevel = computeZoomLevel(detector.currentSpan, lastSpan)
                        mGoogleMap?.animateCamera(CameraUpdateFactory.zoomBy(zoomLevel), 50, null)
                        lastSpan = detector.currentSpan
                    }
                }
                return false
            }

            override fun onScaleEnd(detector: ScaleGestureDetector) {
                lastSpan = -1.0f
            }
        })
    }
    private val gestureDetector: GestureDetector by lazy {
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // With centerFocal, the double tap is handled here. The built-in zoom gestures are
                // switched off so that only this center-keeping zoomIn applies, and the ACTION_UP
                // that follows schedules them back on.
                if (centerFocal) {
                    disableZoomGestures()
                    mGoogleMap?.animateCamera(CameraUpdateFactory.zoomIn(), 400, null)
                    return true
                }
                return super.onDoubleTap(e)
            }
        })
    }

    constructor(context: Context) : this(context, null)

    constructor (context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    private fun init() {
        // Registers this view for onMapReady; the map arrives asynchronously after construction.
        getMapAsync(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        LogUtils.i("-----google map, onMapReady")
        mGoogleMap = googleMap
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL)
        googleMap.uiSettings.run {
            setMapToolbarEnabled(false) // 地图工具栏
            setZoomControlsEnabled(false) // 缩放按钮
            setMyLocationButtonEnabled(false) // 定位按钮
        }

        // The reason code is dropped, so the callback fires for gesture, API and animation moves
        // alike.
        googleMap.setOnCameraMoveStartedListener {
            onCameraMoveStartedCallback?.invoke()
        }

        googleMap.setOnCameraIdleListener {
            notifyCameraIdle()
        }

        // Called last, after the camera listeners are set, so any camera change the callback
        // starts is reported.
        onMapReadyCallback?.invoke()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Keep the parent from intercepting touches from press until release.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_UP) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        // Every event goes to the double-tap detector first. Counting uses the masked action so
        // that pointer-down and pointer-up of any finger index are seen.
        if (centerFocal) {
            gestureDetector.onTouchEvent(ev)
            when (ev.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    pointerCount = 1
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    pointerCount += 1
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    pointerCount -= 1
                }
                MotionEvent.ACTION_UP -> {
                    pointerCount = 0
                }
            }
            // Two or more fingers cancel any pending re-enable and turn the map's zoom off, and
            // zero fingers schedule it back on. Exactly one finger leaves the setting as it is, so
            // a one-finger pan still reaches the map.
            if (pointerCount > 1) {
                disableZoomGestures()
            } else if (pointerCount < 1) {
                scheduleEnableZoom()
            }
            // Multi-finger events are consumed by the scale detector and never reach the map, so
            // the map neither pans nor zooms from them.
            if (pointerCount > 1) {
                return scaleGestureDetector.onTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun disableZoomGestures() {
        // Clears any pending re-enable, so a touch that comes quickly is not undone by a re-enable
        // posted after the previous release.
        handler.removeCallbacksAndMessages(null)
        mGoogleMap?.let {
            if (it.uiSettings.isZoomGesturesEnabled) {
                mGoogleMap?.uiSettings?.isZoomGesturesEnabled = false
            }
        }
    }

    private fun scheduleEnableZoom() {
        mGoogleMap?.let {
            if (!it.uiSettings.isZoomGesturesEnabled) {
                // Posted only while zoom is off, after 50 ms. disableZoomGestures drops it if a
                // multi-finger touch or a double tap arrives first.
                handler.postDelayed({ mGoogleMap?.uiSettings?.isZoomGesturesEnabled = true }, 50)
            }
        }
    }

    /**
     * Converts the span ratio to zoom levels with a log of base 1.55. A span growing from 200 to
     * 310 px gives a ratio of 1.55 and zoomBy(1.0), while shrinking from 200 to 100 gives about
     * -1.58, which zooms out.
     */
    private fun computeZoomLevel(currentSpan: Float, lastSpan: Float): Float {
        return (ln((currentSpan / lastSpan).toDouble()) / ln(1.55)).toFloat()
    }

    override fun moveCameraTo(lat: Double, lng: Double) {
        mGoogleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 18f))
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

    private fun notifyCameraIdle() {
        mGoogleMap?.let {
            // Zoom and target are read from the map at idle time, since the idle event carries no
            // position.
            onCameraIdleCallback?.invoke(
                it.cameraPosition.zoom,
                LatLngBean(it.cameraPosition.target.latitude, it.cameraPosition.target.longitude)
            )
        }
    }

}
