package telvotia.timestampcamera.geotagphoto.gpscamera.datamodel

/**
 * 天气情况
 * [text] 对应天气情况
 * [icon] 天气情况对应的图标
 * [code] 天气状况的代码
 */
data class WeatherConditionInfo(
    val text: String,
    val icon: String,
    val code: Int
)
