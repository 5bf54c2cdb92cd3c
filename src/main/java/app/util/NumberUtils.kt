/*
 * Stateless conversions with no shared data. The coordinate texts all split a value the same way:
 * floor gives whole degrees, the remainder times 60 gives minutes, and that remainder times 60
 * gives seconds. Every String.format uses Locale.US, so the decimal separator is always a dot.
 */
package app.util

import java.util.Locale
import kotlin.math.abs
import kotlin.math.floor

/**
 * The app's number helpers: clamping, coordinates as texts (stamp lines, EXIF), and the maps
 * options' parcel byte as an optional boolean.
 */
object NumberUtils {

    /** A parcel byte as an optional boolean: -1 unset, 0 false, anything else true. */
    @JvmStatic
    fun optionalBoolean(value: Byte): Boolean? = if (value.toInt() == -1) null else value.toInt() != 0

    /** value, at most max. */
    @JvmStatic
    fun atMost(value: Float, max: Float): Float = if (value > max) max else value

    /** value, at least min. */
    @JvmStatic
    fun atLeast(value: Float, min: Float): Float = if (value < min) min else value

    /** A coordinate's size as the EXIF GPS rational "degrees/1,minutes/1,seconds*1000/1000". */
    @JvmStatic
    fun exifCoordinate(coordinate: Double): String {
        // The sign is dropped, so the hemisphere has to be kept separately. Example: -33.8568
        // gives 33 degrees. Then 0.8568×60 = 51.408 gives 51 minutes, and 0.408×60 = 24.48 seconds
        // rounds to 24480 thousandths, so the result is "33/1,51/1,24480/1000".
        var value = abs(coordinate)
        val degrees = floor(value).toInt()
        value = (value - degrees) * 60
        val minutes = floor(value).toInt()
        value = (value - minutes) * 60
        val seconds = Math.round(value * 1000)
        return "$degrees/1,$minutes/1,$seconds/1000"
    }

    /**
     * Latitude and longitude in a stamp format: 1 decimal degrees with labels, 2 degrees minutes
     * seconds, 3 decimal degrees with hemispheres, 4 degrees and decimal minutes, 5 plain decimals.
     */
    @JvmStatic
    fun formatLatLng(format: Int, latitude: Double, longitude: Double): String {
        // Zero counts as N or E. Formats 2 to 4 print absolute values followed by these letters.
        // Format 1, format 5 and any other number keep the sign instead, so an unknown format
        // falls back to format 1.
        val ns = if (latitude >= 0) "N" else "S"
        val ew = if (longitude >= 0) "E" else "W"
        return when (format) {
            2 -> "${dms(latitude)} $ns ${dms(longitude)} $ew"
            3 -> String.format(Locale.US, "%.6f° %s, %.6f° %s", abs(latitude), ns, abs(longitude), ew)
            4 -> "${dm(latitude)} $ns ${dm(longitude)} $ew"
            5 -> String.format(Locale.US, "%.6f, %.6f", latitude, longitude)
            else -> String.format(Locale.US, "Lat %.6f° Long %.6f°", latitude, longitude)
        }
    }

    /**
     * Example: 48.8584 gives 48 degrees, then 0.8584×60 = 51.504 gives 51 minutes, then 0.504×60 ≈
     * 30.24 seconds, printed as 48°51'30.2".
     */
    private fun dms(coordinate: Double): String {
        var value = abs(coordinate)
        val degrees = floor(value).toInt()
        value = (value - degrees) * 60
        val minutes = floor(value).toInt()
        val seconds = (value - minutes) * 60
        return String.format(Locale.US, "%d°%d'%.1f\"", degrees, minutes, seconds)
    }

    /**
     * Example: 48.8584 gives 48 degrees and 0.8584×60 = 51.504 minutes, printed as 48°51.504'.
     */
    private fun dm(coordinate: Double): String {
        val value = abs(coordinate)
        val degrees = floor(value).toInt()
        return String.format(Locale.US, "%d°%.3f'", degrees, (value - degrees) * 60)
    }
}
