/*
 * Holds the location part of a weather reply: place names, coordinates, time zone id and local
 * time.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.datamodel

data class WeatherLocationInfo(
    val name: String,
    val region: String,
    val country: String,
    val lat: Double,
    val lon: Double,
    val tz_id: String,
    val localtime_epoch: Long,
    val localtime: String
)
