/*
 * Reacts to a location fix, or to its absence, on MainActivity. A non-null fix sends the first-fix
 * analytics events and redraws the map. It then stores the coordinates, may start a weather fetch,
 * refreshes the location text and starts an address lookup. A null location goes to
 * handleNoLocation instead.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.location.Location
import app.maps.MapsReflection.fromResourceId
import app.maps.MapsReflection.logContentEvent
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import kotlinx.coroutines.launch

 fun MainActivity.handleLocationUpdate(location: Location?) {
    if (location != null) {
        // isFirstLocation limits the GPS success events to the first non-null fix, because it is
        // cleared right after they are sent.
        if (isFirstLocation) {
            logContentEvent("GPS_Get", "Success")
            if (TelvoTiaApp.isFirst) {
                logContentEvent("NewUser_Process", "GPS_GetSuccess")
            }
            isFirstLocation = false
        }
        val latLng = LatLng(location.latitude, location.longitude)
        // Each update leaves one marker, at the fix, and recentres at zoom 13.
        mGoogleMap?.let { map ->
            map.clear()
            map.addMarker(MarkerOptions().position(latLng).icon(
                fromResourceId(R.mipmap.ic_markers_default)
            ).anchor(0.5f, 1f))
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
        }
        latitude = location.latitude
        longitude = location.longitude
        altitude = location.altitude
        // Weather is fetched only while nothing is resolved yet and no request is in flight.
        // Setting hasLocation just below stops later fixes from triggering it again.
        if (!hasAddress && !hasLocation && address.isEmpty() && !isWeatherLoading) {
            fetchWeatherInfo()
        }
        hasLocation = true
        updateLocationText()
        // lookupAddress is a suspend function, so it runs in a lifecycle-bound coroutine, and the
        // location text is refreshed before any address arrives.
        lifecycleScope.launch {
            lookupAddress(location)
        }
    } else {
        handleNoLocation()
    }
}
