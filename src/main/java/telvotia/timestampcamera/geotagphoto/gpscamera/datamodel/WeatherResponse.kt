/*
 * Pairs a weather reply's location details with its WeatherCurrentInfo block.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.datamodel

data class WeatherResponse(
    val location: WeatherLocationInfo,
    val current: WeatherCurrentInfo
)
