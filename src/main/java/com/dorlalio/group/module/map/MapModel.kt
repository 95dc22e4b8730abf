/*
 * Forwards each place-detail lookup, nearby search and reverse geocode to a Retrofit MapApi that
 * HttpHelper builds once per model, and returns the API's results unchanged.
 */
package com.dorlalio.group.module.map

import app.map.MapApi
import app.map.MapDataSource
import app.network.HttpHelper

/** The map lookups, through the shop server's map relay (MapApi). */
class MapModel : MapDataSource {
    private val api: MapApi = HttpHelper.createService(MapApi::class.java)

    override fun fetchPlaceDetails(placeId: String) = api.fetchPlaceDetails(placeId)

    override fun searchNearby(lat: Double, lng: Double, keywords: String) = api.searchNearby(lat, lng, keywords)

    override fun geocode(lat: Double, lng: Double) = api.geocode(lat, lng)
}
