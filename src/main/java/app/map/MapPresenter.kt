/*
 * Runs the three map requests through a MapModel and hands each unwrapped result to a caller's
 * lambda. Each public method takes the request from the model and passes it through bindEventOnIo
 * with the view. It then subscribes a ResultSubscriber subclass that extracts the payload before
 * calling back. The presenter keeps no state of its own between calls, so they can be made in any
 * order.
 */
package app.map

import com.dorlalio.group.R
import com.dorlalio.group.bean.common.GeocodingInfoBean
import com.dorlalio.group.bean.common.PlaceDetailBean
import com.dorlalio.group.bean.common.PlaceDetailResultBean
import com.dorlalio.group.bean.common.SearchResultBean
import com.dorlalio.group.bean.common.SearchResultItemBean
import com.dorlalio.group.module.map.MapModel

import app.mvp.BaseView
import app.network.ResultSubscriber
import app.ui.ext.bindEventOnIo
import app.ui.ext.stringRes

class MapPresenter(view: MapLookupView): MapPresenterBase(view, MapModel()){

    fun reverseGeocode(lat: Double, lng: Double, callback: (String?) -> Unit) {
        model.geocode(lat, lng)
                .bindEventOnIo(view)
                .subscribe(GeocodeCallback(callback, view))
    }

    fun loadPlaceDetails(placeId: String, callback: (PlaceDetailBean?) -> Unit) {
        model.fetchPlaceDetails(placeId)
                .bindEventOnIo(view)
                .subscribe(PlaceDetailCallback(callback, view))
    }

    fun loadNearbyPlaces(lat: Double, lng: Double, keywords: String, callback: (ArrayList<SearchResultItemBean>?) -> Unit) {
        model.searchNearby(lat, lng, keywords)
                .bindEventOnIo(view)
                .subscribe(SearchCallback(callback, view))
    }

    private class PlaceDetailCallback(private val callback: (PlaceDetailBean?) -> Unit, view: MapLookupView): ResultSubscriber<PlaceDetailResultBean>(false, false, view){
        override fun onSuccess(bean: PlaceDetailResultBean) {
            // Calls back with the bean's result, which may be null. Only success is handled here;
            // failures are left to ResultSubscriber.
            bean?.let {
                callback(it.result)
            }
        }
    }

    /** Also the store application's: the address at a point, or the failure text. */
    class GeocodeCallback(private val callback: (String?) -> Unit, view: BaseView): ResultSubscriber<GeocodingInfoBean>(false, false, view) {

        override fun onSuccess(bean: GeocodingInfoBean) {
            // Only the first result is used: with three results, results[0].formatted_address is
            // passed on. A null or empty list falls through to the failure text below.
            if(bean != null && !bean.results.isNullOrEmpty()){
                if(bean.results!!.size > 0){
                    callback(bean.results!![0].formatted_address)
                    return
                }
            }
            callback(stringRes(R.string.search_address_fail))
        }
    }


    private class SearchCallback(private val callback: (ArrayList<SearchResultItemBean>?) -> Unit, view: MapLookupView): ResultSubscriber<SearchResultBean>(false, false, view) {
        override fun onSuccess(bean: SearchResultBean) {
            // Passes predictions through as is, without filtering.
            bean?.let {
                callback(bean.predictions)
            }
        }
    }
}
