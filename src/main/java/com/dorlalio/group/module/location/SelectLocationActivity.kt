/*
 * Lets the user pick a point on a map and returns it to the caller as an activity result. Map
 * location and camera callbacks feed reverseGeocode, which stores latitude, longitude and address
 * and shows the address label. Search uses the stored coordinates to list nearby places, and
 * picking one moves the camera. The confirm button returns whatever was last stored. Each
 * lifecycle override calls super and then forwards the same event to the map view.
 */
package com.dorlalio.group.module.location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.KeyboardUtils
import com.dorlalio.group.R
import com.dorlalio.group.app.DorlaLioActivity
import app.map.MapPresenter
import app.map.MapLookupView
import app.ui.binding.SelectLocationActivityBinding
import app.ui.ext.setVisible
import data.location.LocationPresenter
import data.location.LocationPresenterImpl
import data.location.LocationView
import com.blankj.utilcode.util.LogUtils
import com.dorlalio.group.bean.common.LatLngBean

class SelectLocationActivity :
    DorlaLioActivity<LocationPresenter, SelectLocationActivityBinding>(),
    LocationView, MapLookupView {
    /**
     * Last geocoded point, returned on confirm. Before the first lookup they are null, 0.0 and
     * 0.0, so confirming early returns "0.0", "0.0" and null.
     */
    var address: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    val defaultZoom = 15f
    /**
     * Zoom seen at the previous camera idle, used to tell a pan apart from a zoom.
     */
    var lastZoom = defaultZoom


    override fun createPresenter(): LocationPresenter {
        return LocationPresenterImpl(this)
    }

    override fun createBinding(): SelectLocationActivityBinding =
        SelectLocationActivityBinding.inflate(layoutInflater)

    override fun initData() {
    }

    private val mapPresenter: MapPresenter by lazy {
        MapPresenter(this)
    }

    /**
     * A point equal to the stored one is skipped, so repeated events at the same spot do not query
     * again. Coordinates are stored before the callback runs, so the address lags them until the
     * lookup returns.
     */
    private fun reverseGeocode(lat: Double, lng: Double) {
        if (lat != latitude || lng != longitude) {
            latitude = lat
            longitude = lng
            mapPresenter.reverseGeocode(lat, lng) {
                address = it
                binding?.currentLocation?.setVisible(true)
                binding?.currentLocation?.text = address
            }
        }
    }

    private fun onCameraIdle(zoom: Float, latLng: LatLngBean) {
        LogUtils.i("-----onIdle--lastZoom : $lastZoom , curZoom: $zoom")
        // Only an idle at an unchanged zoom geocodes. For example, with lastZoom 15, an idle at 16
        // records 16 and restores the old address text without a query. A later pan that stops at
        // 16 does geocode.
        if (zoom == lastZoom) {
            LogUtils.i("-----onIdle--latLng : $latLng")
            reverseGeocode(latLng.lat, latLng.lng)
        } else {
            lastZoom = zoom
            binding?.currentLocation?.text = address
        }
    }

    /**
     * The placeholder text stays until onCameraIdle or a geocode result replaces it.
     */
    private fun onCameraMoveStarted() {
        binding?.currentLocation?.setVisible(true)
        binding?.currentLocation?.setText(R.string.in_search_address)
    }

    private fun returnSelectedLocation() {
        val intent = Intent()
        // The "data" extra holds latitude string, longitude string and address, in that order. The
        // address may be null.
        intent.putExtra("data", arrayListOf(latitude.toString(), longitude.toString(), address))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onViewReady() {
        super.onViewReady()
        setTitleRes(R.string.select_location)

        binding?.run {
            //高德地图 位置改变时通知
            mapView.setOnLocationChangedListener {
                onLocationChanged(it)
            }
            mapView.setOnCameraMoveStartedListener { this@SelectLocationActivity.onCameraMoveStarted() }
            mapView.setOnCameraIdleListener { zoom, latLng -> this@SelectLocationActivity.onCameraIdle(zoom, latLng) }

            //搜索
            search.setOnClickListener { searchView.visibility = View.VISIBLE }
            searchView.setOnSearchListener { search(it) }
            searchView.setOnSelectListener { onSearchSelected(it) }

            //重新定位
            relocateButton.setOnClickListener { mapView.startLocation() }
            //确认
            confirmButton.setOnClickListener { returnSelectedLocation() }
        }
    }

    private fun onLocationChanged(location: AMapLocation) {
        reverseGeocode(location.latitude, location.longitude)
    }

    private fun search(keywords: String) {
        // Empty keywords clear the results by passing a null list instead of querying.
        if (keywords.isEmpty()) {
            binding.searchView.showResults(keywords, null)
        } else {
            // Searches around the last geocoded point, not necessarily the current camera centre.
            mapPresenter.loadNearbyPlaces(latitude, longitude, keywords) {
                binding.searchView.showResults(keywords, it)
            }
        }
    }

    private fun onSearchSelected(placeId: String) {
        KeyboardUtils.hideSoftInput(this)
        binding.searchView.setVisible(false)
        mapPresenter.loadPlaceDetails(placeId) {
            // A null place or a missing geometry leaves the camera where it is.
            it?.geometry?.location?.let { location ->
                binding.mapView.moveCameraTo(location.lat, location.lng)
            }
        }
    }

    override fun onBackPressed() {
        // Back first closes an open search view and leaves the screen only on the next press.
        if (binding?.searchView?.visibility == View.VISIBLE) {
            binding?.searchView?.hide()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the saved state on to the map view.
        binding?.mapView?.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding?.mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding?.mapView?.onPause()
    }

    override fun onStart() {
        super.onStart()
        binding?.mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding?.mapView?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.mapView?.onDestroy()
    }

    companion object {
        /**
         * The caller gets the "data" list back under requestCode.
         */
        fun start(activity: Activity, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, SelectLocationActivity::class.java),
                requestCode
            )
        }
    }
}
