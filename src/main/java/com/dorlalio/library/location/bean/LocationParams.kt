/*
 * Holds the settings object for location requests, with a single caching switch.
 */
package com.dorlalio.library.location.bean

class LocationParams {
    /**
     * 是否开启定位缓存机制，默认开启，为true
     */
    var isLocationCacheEnable = true
}
