/*
 * Handles each location result for GpsActivity, returning early if canRequestLocation is set or
 * the result has no last location. Otherwise it builds a LatLng, adds a marker and applies an
 * update built from that LatLng and 13.0f when a map exists. It then updates the activity's
 * location in a coroutine, even when mGoogleMap is null.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

class LocationUpdateCallback(val activity: GpsActivity) : h5.a_2() {

    override fun a(locationResult: LocationResult) {
        if (activity.canRequestLocation) {
            return
        }
        val location = locationResult.lastLocation
        if (location == null) {
            return
        }
        val latLng = LatLng(location.latitude, location.longitude)
        val map = activity.mGoogleMap
        if (map != null) {
            map.b()
            activity.addMarker(latLng)
            val cameraUpdate = z4.a_2.i(latLng, 13.0f)
            activity.mGoogleMap!!.d(cameraUpdate)
        }
        activity.lifecycleScope.launch {
            activity.updateMapLocation(location)
        }
    }
}

/** The periodic-fix callback under the name GpsActivity gives it. */
typealias GpsLocationCallback = LocationUpdateCallback
