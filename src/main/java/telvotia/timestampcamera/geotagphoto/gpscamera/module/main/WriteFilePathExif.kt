/*
 * Writes the activity's current latitude and longitude into the EXIF GPS tags of the file at
 * filePath and saves them to that file.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.media.ExifInterface
import app.util.NumberUtils
import java.io.IOException

suspend fun writeFilePathExif(activity: MainActivity,filePath: String?) {
    val lat = activity.latitude
    val lon = activity.longitude

    try {
        val exif = ExifInterface(filePath!!)

        // Set GPS Latitude
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, NumberUtils.exifCoordinate(lat))
        // The hemisphere comes from the sign, and 0 counts as north. For example, -12.5 gives S.
        exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, if (lat >= 0) "N" else "S")

        // Set GPS Longitude
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, NumberUtils.exifCoordinate(lon))
        exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, if (lon >= 0) "E" else "W")

        // Save changes to the file
        exif.saveAttributes()
    } catch (e: IOException) {
        // I/O failures are only logged, so the caller cannot tell whether the tags were saved.
        e.printStackTrace()
    }
}
