/*
 * Holds a location that outside code can read but not set.
 */
package com.dorlalio.group.bean.common

class GeometryBean {
    var location: LatLngBean? = null
        private set
}
