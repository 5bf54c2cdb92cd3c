/*
 * Handles location updates for the stamp screen. For a non-empty result it puts one marker at the
 * newest fix, centres the map camera there, stores latitude, longitude and altitude on
 * StampActivity, and refreshes the shown location info. It then starts an asynchronous
 * map-location update in the activity's lifecycle scope. Results that arrive while the activity is
 * stopping are ignored.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import androidx.lifecycle.lifecycleScope

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import telvotia.timestampcamera.geotagphoto.gpscamera.R

import kotlinx.coroutines.launch

class StampLocationCallback(val activity: StampActivity) : LocationCallback() {

    override fun onLocationResult(locationResult: LocationResult) {
        if (activity.isStopping) return
        val list = locationResult.locations
        if (list.isNotEmpty()) {
            // lastLocation is the newest fix in the batch, and the non-empty check above is what
            // the !! relies on.
            val latLng =
                LatLng(locationResult.lastLocation!!.latitude, locationResult.lastLocation!!.longitude)
            if (activity.mapDelegate != null) {
                activity.mapDelegate?.let {
                    // Clearing first leaves only one marker on the map. The anchor (0.5, 1) puts
                    // the icon's bottom centre on the coordinate.
                    it.clear()
                    val markerOptions = MarkerOptions().apply {
                        position(latLng)
                        icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_markers_default))
                        anchor(0.5f, 1f)
                    }
                    it.addMarker(markerOptions)
                    it.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13F))
                }

            }
            activity.latitude = locationResult.lastLocation!!.latitude
            activity.longitude = locationResult.lastLocation!!.longitude
            activity.altitude = locationResult.lastLocation!!.altitude
            activity.updateLocationInfo()
            activity.lifecycleScope.launch {
                updateMapLocation(activity, locationResult.lastLocation)
            }

        }
    }
}
