/*
 * Declares the map endpoints for Retrofit. Each method sends a form-encoded POST and returns an
 * Observable of a DorlaLioResult holding place details, a nearby search result or geocoding info.
 * No request is sent until the returned Observable is subscribed.
 */
package app.map

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.GeocodingInfoBean
import com.dorlalio.group.bean.common.PlaceDetailResultBean
import com.dorlalio.group.bean.common.SearchResultBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface MapApi {

    /**
     * place details by place id
     */
    @POST("/shop/map/placesdetails")
    @FormUrlEncoded
    fun fetchPlaceDetails(@Field("place_id") placeId: String): Observable<DorlaLioResult<PlaceDetailResultBean>>

    /**
     * lat[double]:
     * lng[double]:
     * search[String]:
     */
    @POST("/shop/map/placenearbysearch")
    @FormUrlEncoded
    fun searchNearby(@Field("lat") lat: Double, @Field("lng") lng: Double,
                     @Field("search") keywords: String): Observable<DorlaLioResult<SearchResultBean>>

    /**
     * GPS -> ADDRESS String
     */
    @POST("/shop/map/geocode")
    @FormUrlEncoded
    fun geocode(@Field("lat") lat: Double, @Field("lng") lng: Double): Observable<DorlaLioResult<GeocodingInfoBean>>

}
