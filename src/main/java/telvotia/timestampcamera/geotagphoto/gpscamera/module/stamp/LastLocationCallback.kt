/*
 * Handles the last known location on the stamp settings screen. When one is present, it adds a
 * marker and centres the map at zoom 13. It stores the coordinates on StampActivity, calls
 * requestLocation on the first fix only, and passes the coordinates to the format list. Then it
 * refreshes the stamp text.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.location.Location
import androidx.lifecycle.lifecycleScope
import viewutils.ViewUtils
import app.maps.MapsReflection
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import kotlinx.coroutines.launch

internal class LastLocationCallback(
    private val activity: StampActivity
) : Function1<Location?, Unit> {

    /**
     * A null location is ignored entirely: no marker is added, no coordinates are stored, and the
     * stamp is not refreshed.
     */
    override fun invoke(loc: Location?) {
        if (loc != null) {
            val pos = LatLng(loc.latitude, loc.longitude)
            val map = activity.googleMap
            if (map != null) {
                // The anchor (0.5, 1.0) puts the icon's bottom centre on the position, so the
                // pin's tip marks the fix.
                map.addMarker(
                    MarkerOptions()
                        .position(pos)
                        .icon(MapsReflection.fromResourceId(R.mipmap.ic_markers_default))
                        .anchor(0.5f, 1.0f)
                )
                // The zoom is always 13. Every fix adds another marker, and earlier markers stay
                // on the map.
                activity.googleMap!!.moveCamera(
                    ViewUtils.newLatLngZoom(pos, 13.0f)
                )
            }
            // Coordinates are stored even when the map is not ready yet.
            activity.currentLatitude = loc.latitude
            activity.currentLongitude = loc.longitude
            activity.currentAltitude = loc.altitude

            // requestLocation runs only on the first fix, while no location text exists and
            // nothing was edited. hasLocation is set after this check so that later fixes skip it.
            if (!activity.isLocationSet &&
                !activity.hasLocation &&
                activity.locationText.length == 0 &&
                !activity.isLocationEdited
            ) {
                activity.requestLocation()
            }

            activity.hasLocation = true

            val formatAdapter = activity.formatAdapter
            if (formatAdapter != null) {
                val lng = activity.currentLongitude
                // Passes both values to the format list, which is then redrawn in full.
                formatAdapter.latitude = activity.currentLatitude
                formatAdapter.longitude = lng
                formatAdapter.notifyDataSetChanged()
            }

            // Updates the stamp text after the stored coordinates change.
            activity.updateStampText()
            activity.lifecycleScope.launch {
                // Runs in the activity's lifecycle scope and is cancelled with it.
                activity.showCurrentLocationUpdate(activity, loc)
            }
        }
    }
}
