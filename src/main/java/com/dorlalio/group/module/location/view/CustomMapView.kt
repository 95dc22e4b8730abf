/*
 * Wraps one map implementation, chosen when the view is built, and forwards lifecycle, camera and
 * shape calls to it, so hosts use one view whichever backend the device gets. When the child
 * reports ready, camera events are routed to listeners stored here, and the view either moves to a
 * default position or starts a location fix. Fixes come from an AMapLocationClient created on
 * first use, behind a location-services check and a permission request made through the host
 * activity. Hosts must forward lifecycle calls; onDestroy also stops and frees the location
 * client.
 */
package com.dorlalio.group.module.location.view

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import com.dorlalio.group.bean.common.LatLngBean
import app.maps.MapPrivacy
import app.permission.PermissionCallback
import app.util.SettingsUtils
import app.ui.ext.AppUtils
import app.ui.ext.LocationHelper
import app.ui.ext.showToastText
import app.ui.dialog.CommonConfirmDialog
import app.map.view.MapViewDelegate
import core.app.main.module.position.LocationOptions
import app.ui.ext.findActivity
import com.blankj.utilcode.util.LogUtils

open class CustomMapView : FrameLayout, MapViewDelegate {

    private var mapView: MapViewDelegate? = null
    /**
     * Set once the child map reports ready; never reset here.
     */
    var mapReady = false
    private var locationClient: AMapLocationClient? = null
    private var onLocationChangedListener: ((AMapLocation) -> Unit)? = null
    private var onMapReadyListener: (() -> Unit)? = null
    private var onCameraMoveStartedListener: (() -> Unit)? = null
    private var onCameraIdleListener: ((zoom: Float, target: LatLngBean) -> Unit)? = null

    private var defaultLatLng: LatLngBean? = null
    private var lastLocation: AMapLocation? = null

    private val TAG = "CustomMapView"
    /**
     * Whether each successful fix also moves the camera; every startLocation call sets it.
     */
    private var moveToLocation = true
    private val locationTag = "location"

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initMapView()
    }

    override fun moveCameraTo(lat: Double, lng: Double) {
        mapView?.moveCameraTo(lat, lng)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mapView?.onCreate(savedInstanceState)
    }

    /**
     * Between a press and its release the parent may not intercept touches, so a scrolling
     * container does not take over map drags.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.action == MotionEvent.ACTION_UP) {
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initLocationClient() {
        // Built with the application context; every fix or error goes to handleLocation.
        locationClient = AMapLocationClient(context.applicationContext).apply {
            setLocationOption(LocationOptions.create())
            setLocationListener { loc ->
                handleLocation(loc)
            }
        }
    }

    private fun initMapView() {
        // Backend order is Gaode when AppUtils.hasGdMap(), else Google when Google services are
        // needed, else MapBox. Exactly one child is added, and it reports readiness to onMapReady.
        if (AppUtils.hasGdMap()) {
            MapPrivacy.updatePrivacy(context)
            mapView = GaodeMapView(context).also {
                it.setOnMapReadyListener {
                    onMapReady()
                }
                addView(it)
            }
        } else if (AppUtils.needsGoogleServices()) {
            mapView = GoogleMapView(context).also {
                it.setOnMapReadyListener {
                    onMapReady()
                }
                addView(it)
            }
        } else {
            mapView = MapBoxMapView(context).also {
                it.setOnMapReadyListener {
                    onMapReady()
                }
                addView(it)
            }
        }

    }

    private fun handleLocation(location: AMapLocation) {
        LogUtils.i("-----location: $location")
        // Only a successful fix is kept and forwarded. On error, a toast with the error detail is
        // posted and the listener is not called.
        if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
            lastLocation = location
            LogUtils.i("-----newLocation: $lastLocation")
            updateCenter(lastLocation!!.latitude, lastLocation!!.longitude)
            if (moveToLocation) {
                moveCameraTo(lastLocation!!.latitude, lastLocation!!.longitude)
            }
            onLocationChangedListener?.invoke(lastLocation!!)
        } else {
            post {
                showToastText(location.locationDetail)
            }
        }
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        // Stops updates before destroying the client; both calls are skipped if location was never
        // started.
        locationClient?.stopLocation()
        locationClient?.onDestroy()
    }

    override fun onPause() {
        mapView?.onPause()
    }

    override fun onResume() {
        mapView?.onResume()
    }

    override fun onStart() {
        mapView?.onStart()
    }

    override fun onStop() {
        mapView?.onStop()
    }

    private fun onMapReady() {
        mapReady = true
        mapView?.apply {
            // The child's callbacks read this view's listener fields at event time, so listeners
            // set before or after readiness both take effect.
            setOnCameraMoveStartedListener {
                onCameraMoveStartedListener?.invoke()
            }

            setOnCameraIdleListener { zoom, target ->
                onCameraIdleListener?.invoke(zoom, target)
            }
        }
        // A default position is used only when both coordinates are positive. For example, (31.2,
        // 121.5) moves the camera, while (-33.9, 151.2) or (0, 0) falls through to a location fix.
        // A fix starts in that case, and when no default is set, only if a location listener
        // exists.
        if (defaultLatLng != null) {
            defaultLatLng?.apply {
                if (lat > 0 && lng > 0) {
                    moveCameraTo(lat, lng)
                } else if (onLocationChangedListener != null) {
                    startLocation()
                }
            }
        } else if (onLocationChangedListener != null) {
            startLocation()
        }
        // The host's ready callback runs last, after the initial camera move or location request.
        onMapReadyListener?.invoke()
    }


    /**
     * Creates the client on the first call and reuses it afterwards. If location services are off,
     * a dialog offers the settings screen and no fix is requested. Otherwise, permissions are
     * requested through the host activity, which must be a DorlaLioActivity, and the client starts
     * only when they are granted.
     */
    fun startLocation(moveToLocation: Boolean = true) {
        if (locationClient == null) {
            initLocationClient()
        }
        this.moveToLocation = moveToLocation
        if (!LocationHelper.isLocationEnabled(context.applicationContext)) {
            CommonConfirmDialog(context)
                .setTitleRes(R.string.location_title)
                .setMessageRes(R.string.location_msg)
                .setConfirmButton(R.string.location_allow) {
                    SettingsUtils.openLocationSettings(
                        context.findActivity(),
                        999
                    )
                }
                .show()
        } else {
            (context.findActivity() as DorlaLioActivity<*, *>).requestLocationPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                object :
                    PermissionCallback {
                    override fun onPermissionDenied(permissions: List<String>) {
                        // 拒绝权限时的回调
                        LogUtils.i("-----onDenied")
                        CommonConfirmDialog(context)
                            .setTitleRes(R.string.location_permission_title)
                            .setMessageRes(R.string.location_permission_msg)
                            .setConfirmButton(R.string.go_settings) {
                                SettingsUtils.openLocationSettings(
                                    this@CustomMapView.context.findActivity(),
                                    999
                                )
                            }
                            .show()
                    }

                    override fun onGranted() {
                        // 授予权限时的回调
                        LogUtils.i("-----onGranted")
                        locationClient?.startLocation()
                    }

                }
            )
        }
    }

    /**
     * These use mapView!!, which initMapView assigns in every branch during construction.
     */
    override val markers get() = mapView!!.markers
    override val polygons get() = mapView!!.polygons
    override val polylines get() = mapView!!.polylines

    override var centerFocal: Boolean
        get() = mapView?.centerFocal ?: false
        set(value) {
            mapView?.centerFocal = value
        }

    /**
     * This value is read only in onMapReady, so it must be set before the map is ready to affect
     * the first camera position.
     */
    fun setDefaultLatLng(latLng: LatLngBean?) {
        defaultLatLng = latLng
    }

    /**
     * Stored here rather than passed to the child; onMapReady links the child's callback to this
     * field.
     */
    override fun setOnCameraIdleListener(listener: (zoom: Float, target: LatLngBean) -> Unit) {
        onCameraIdleListener = listener
    }

    override fun setOnCameraMoveStartedListener(listener: () -> Unit) {
        onCameraMoveStartedListener = listener
    }

    fun setOnLocationChangedListener(listener: ((AMapLocation) -> Unit)?) {
        onLocationChangedListener = listener
    }

    open fun setOnMapReadyListener(listener: (() -> Unit)) {
        onMapReadyListener = listener
    }

    fun updateCenter(lat: Double, lng: Double) {}


    companion object
}
