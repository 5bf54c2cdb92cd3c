/*
 * Unpacks a Location's coordinates for getAddressFromLocation; it is launched from
 * handleLocationUpdate's coroutine.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.location.Location

suspend fun MainActivity.lookupAddress(location: Location) {
    val latitude = location.latitude
    val longitude = location.longitude

    // Call getAddressFromLocation with the coordinates
    getAddressFromLocation(latitude, longitude)
}
