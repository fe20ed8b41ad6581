// Stand-in for the geolocator plugin's position callback and location map.
package t4

import android.location.Location

fun interface p_2 {
    fun c(location: Location)
}

object j_2 {
    @JvmStatic
    fun a(location: Location): Map<String, Any> = hashMapOf(
        "latitude" to location.latitude,
        "longitude" to location.longitude,
        "accuracy" to location.accuracy,
        "altitude" to location.altitude,
        "speed" to location.speed,
        "heading" to location.bearing,
        "time" to location.time,
    )
}
