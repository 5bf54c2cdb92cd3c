/*
 * Casts one shared target to whatever each callback needs: a GpsActivity for a() and z(), or a
 * one-argument function for onSuccess, which just forwards its result. a() posts the new LatLng to
 * the view model and resolves its address in a coroutine, while z() counts location failures per
 * two-minute window.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.model.LatLng
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import kotlinx.coroutines.launch

internal class GpsMapCallbacks(val target: Any) : i5.c_2, q5.d<Any?>, i5.f, q5.e {

    // Camera came to rest: publish the new map centre and resolve its address
    override fun a() {
        val self = target as GpsActivity
        // Runs only while isMapMoving is set and clears it first, so a later a() with no new move
        // does nothing.
        if (self.isMapMoving) {
            self.isMapMoving = false
            val position = self.mGoogleMap!!.c()
            val latLng: LatLng = position.c
            self.stampViewModel.currentLatLng.postValue(latLng)
            self.lifecycleScope.launch {
                self.updateAddressOnMapReady(latLng)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val self = target as (Any?) -> Unit
        self.invoke(result)
    }

    // Stops location updates after more than three failures within two minutes
    override fun z(exception: Exception) {
        val self = target as GpsActivity
        val now = System.currentTimeMillis()
        val windowStart = self.lastLocationFailTime
        // Example: a failure 130000 ms after the window start opens a new window with count 0,
        // while one at 60000 ms adds one, so the fourth failure after a reset (count 4) stops
        // updates.
        if (now - windowStart > 120_000L) {
            self.lastLocationFailTime = System.currentTimeMillis()
            self.locationFailCount = 0
        } else {
            self.locationFailCount = self.locationFailCount + 1
        }
        val failureCount = self.locationFailCount
        if (failureCount > 3) {
            self.stopLocationUpdates()
            self.tvCurrentAddress?.text = self.getString(R.string.no_network_address)
        }
    }
}
