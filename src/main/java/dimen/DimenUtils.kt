package dimen

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng

/** The map camera moves the stamp screen makes. */
object DimenUtils {

    /** The camera move to a point at a zoom level (CameraUpdateFactory.newLatLngZoom). */
    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)
}
