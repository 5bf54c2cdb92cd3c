package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import kotlinx.coroutines.launch

class LocationUpdateCallback(
    private val activity: MainActivity,
) : h5.a_2() {
    override fun a(locationResult: LocationResult) {
        // While hasSelectedLocation is set, results are dropped completely, and the stored
        // coordinates are not updated either.
        if (activity.hasSelectedLocation) return
        val lastLocation = locationResult.M()
        if (lastLocation != null) {
            val latLng = LatLng(lastLocation.latitude, lastLocation.longitude)

            // Map work needs mGoogleMap, but the coordinates below are stored either way.
            activity.mGoogleMap?.let { mapDelegate ->
                mapDelegate.b()
                val markerOptions =
                    MarkerOptions().apply {
                        c = latLng
                        w = g9.b.f(R.mipmap.ic_markers_default)
                        x = 0.5f
                        y = 1.0f
                    }
                mapDelegate.a(markerOptions)

                // Move camera to the new location with a zoom of 13f
                mapDelegate.d(z4.a_2.i(latLng, 13f))
            }

            // These are stored before updateLocationText, so reads made during that call see this
            // fix.
            activity.latitude = lastLocation.latitude
            activity.longitude = lastLocation.longitude
            activity.altitude = lastLocation.altitude

            activity.updateLocationText()

            // updateMapLocation runs in a coroutine tied to the activity's lifecycle.
            activity.lifecycleScope.launch {
                updateMapLocation(activity, lastLocation)
            }
        }
    }
}
