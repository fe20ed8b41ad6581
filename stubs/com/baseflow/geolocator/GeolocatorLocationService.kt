// Stand-in for the geolocator plugin's location service: only its static r is read.
package com.baseflow.geolocator

object GeolocatorLocationService {
    @JvmField val r = "GeolocatorLocationService"
}
