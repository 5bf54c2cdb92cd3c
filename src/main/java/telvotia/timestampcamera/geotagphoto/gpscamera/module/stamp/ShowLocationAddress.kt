/*
 * Unpacks a Location's coordinates and suspends in getAddressFromLocation until geocoding
 * finishes.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.location.Location

suspend fun StampActivity.showLocationAddress(location: Location) {
    val latitude = location.latitude
    val longitude = location.longitude
    getAddressFromLocation(latitude, longitude)
}
