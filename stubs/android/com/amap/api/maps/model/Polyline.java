/* Stand-in for the map vendor's 3D map (com.amap.api:3dmap): the type the app keeps in its maps of shapes; the plain map draws none. */
package com.amap.api.maps.model;

public final class Polyline {
}
