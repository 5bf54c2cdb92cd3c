/*
 * Resolves the Uri to a file path through UriPathUtils. It then writes the activity's latitude and
 * longitude into that file's EXIF GPS tags and saves them.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.media.ExifInterface
import android.net.Uri
import app.util.NumberUtils
import uriutils.UriPathUtils
import java.io.IOException

fun writeUriExif(activity: MainActivity,uri: Uri?) {
    val context = activity.getActivityContext()
    val lat = activity.latitude
    val lon = activity.longitude

    try {
        // A null context or uri throws NullPointerException here, and the IOException catch does
        // not handle it.
        val filePath =
            UriPathUtils.getPath(context!!, uri!!)
        if (filePath != null) {
            val exif = ExifInterface(filePath)

            // Set GPS Latitude
            exif.setAttribute(
                ExifInterface.TAG_GPS_LATITUDE,
                NumberUtils.exifCoordinate(lat)
            )
            // The reference tags follow the sign: 0 latitude gives N and 0 longitude gives E. For
            // example, -33.9 gives S.
            exif.setAttribute(
                ExifInterface.TAG_GPS_LATITUDE_REF,
                if (lat >= 0) "N" else "S"
            )

            // Set GPS Longitude
            exif.setAttribute(
                ExifInterface.TAG_GPS_LONGITUDE,
                NumberUtils.exifCoordinate(lon)
            )
            exif.setAttribute(
                ExifInterface.TAG_GPS_LONGITUDE_REF,
                if (lon >= 0) "E" else "W"
            )

            // Save changes to the file
            exif.saveAttributes()
        } else {
            // An unresolvable Uri becomes an IOException, so it ends in the same logging path as
            // write failures and is never rethrown.
            throw IOException("Failed to retrieve file path from URI.")
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
