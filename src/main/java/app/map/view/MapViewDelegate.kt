package app.map.view

import android.os.Bundle
import com.dorlalio.group.bean.common.LatLngBean

/**
 * What the location screen asks of a map, whichever SDK draws it: the activity's lifecycle, camera
 * moves, and the camera's move-started and idle (zoom, centre) reports.
 */
interface MapViewDelegate {
    /** Zooming keeps the screen's centre in place (the pin stays on the same point). */
    var centerFocal: Boolean
    /** The shapes the map shows, by key. */
    val markers: HashMap<String, *>
    /**
     * Star-projected: each SDK keeps its own shape type, so callers can read and remove but not
     * add.
     */
    val polygons: HashMap<String, *>
    val polylines: HashMap<String, *>

    fun onCreate(savedInstanceState: Bundle?)
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()

    /**
     * Moves the camera only; nothing is reported back here.
     */
    fun moveCameraTo(lat: Double, lng: Double)
    fun setOnCameraMoveStartedListener(l: () -> Unit)
    /**
     * Called once the camera stops, with the zoom and the centre point.
     */
    fun setOnCameraIdleListener(l: (zoom: Float, latLng: LatLngBean) -> Unit)
}
