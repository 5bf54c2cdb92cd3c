/*
 * Resolves an address for a location's coordinates on the IO dispatcher, away from the caller's
 * thread. Any value getAddressFromLocation returns is not used here.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.location.Location
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun StampActivity.updateMapLocation(loc: Location) {
    val lat = loc.latitude
    val lng = loc.longitude
    withContext(Dispatchers.IO) {
        StampActivity.getAddressFromLocation(this@updateMapLocation, lat, lng)
    }
}
