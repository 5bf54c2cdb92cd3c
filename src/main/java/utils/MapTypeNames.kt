/*
 * Turns a GoogleMap type constant into its shown label. Satellite and hybrid have their own
 * strings; every other value, terrain and none included, gets the normal label.
 */
package utils

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import telvotia.timestampcamera.geotagphoto.gpscamera.R

/** The shown names of the map types. */
object MapTypeNames {

    @JvmStatic
    fun getMapTypeName(context: Context, mapType: Int): String = context.getString(
        when (mapType) {
            GoogleMap.MAP_TYPE_SATELLITE -> R.string.map_type_satellite
            GoogleMap.MAP_TYPE_HYBRID -> R.string.map_type_hybridh
            else -> R.string.map_type_normal
        }
    )
}
