/*
 * Lists the map calls a presenter's model must offer, with the same parameters and result types as
 * MapApi. Extending BaseModel lets it serve as MapPresenterBase's model type.
 */
package app.map

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.GeocodingInfoBean
import com.dorlalio.group.bean.common.PlaceDetailResultBean
import com.dorlalio.group.bean.common.SearchResultBean

import app.mvp.BaseModel

import io.reactivex.rxjava3.core.Observable

interface MapDataSource : BaseModel {

    fun fetchPlaceDetails(placeId: String): Observable<DorlaLioResult<PlaceDetailResultBean>>

    fun searchNearby(lat: Double, lng: Double, keywords: String): Observable<DorlaLioResult<SearchResultBean>>

    fun geocode(lat: Double, lng: Double): Observable<DorlaLioResult<GeocodingInfoBean>>

}
