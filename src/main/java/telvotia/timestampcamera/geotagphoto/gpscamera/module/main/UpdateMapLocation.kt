/*
 * Resolves an address for the location's latitude and longitude by delegating to the activity.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.location.Location

suspend fun updateMapLocation(mainActivity: MainActivity, location: Location) {
    mainActivity.getAddressFromLocation(location.latitude, location.longitude)
}
