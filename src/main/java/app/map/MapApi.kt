package app.map

import com.dorlalio.group.bean.DorlaLioResult
import com.dorlalio.group.bean.common.GeocodingInfoBean
import com.dorlalio.group.bean.common.PlaceDetailResultBean
import com.dorlalio.group.bean.common.SearchResultBean

import e.a.a.b.g_2

import j.w.c_2
import j.w.e_2
import j.w.o

/**
 * Map lookups go through the shop backend, each as a form-encoded POST whose fields are named by
 * the annotations on the parameters.
 */
interface MapApi {

    /**
     * place details by place id
     */
    @o("/shop/map/placesdetails")
    @e_2
    fun fetchPlaceDetails(@c_2("place_id") placeId: String): g_2<DorlaLioResult<PlaceDetailResultBean>>

    /**
     * lat[double]:
     * lng[double]:
     * search[String]:
     */
    @o("/shop/map/placenearbysearch")
    @e_2
    fun searchNearby(@c_2("lat") lat: Double, @c_2("lng") lng: Double,
                     @c_2("search") keywords: String): g_2<DorlaLioResult<SearchResultBean>>

    /**
     * GPS -> ADDRESS String
     */
    @o("/shop/map/geocode")
    @e_2
    fun geocode(@c_2("lat") lat: Double, @c_2("lng") lng: Double): g_2<DorlaLioResult<GeocodingInfoBean>>

}
