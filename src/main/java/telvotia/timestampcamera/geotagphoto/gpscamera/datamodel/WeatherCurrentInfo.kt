/*
 * Holds one snapshot of current weather readings, with temperature, wind, pressure, precipitation,
 * gust and visibility each stored in both metric and imperial units alongside a nested condition
 * object.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.datamodel

import java.math.BigDecimal

/**
 * As a data class, equality and copy() compare every reading by value. Decimal readings use
 * BigDecimal, so a value such as 0.1 is kept exactly rather than rounded into binary floating
 * point.
 */
data class WeatherCurrentInfo(
    val last_updated_epoch: Long,
    val last_updated: String,
    val temp_c: BigDecimal,
    val temp_f: BigDecimal,
    val feelslike_c: BigDecimal,
    val feelslike_f: BigDecimal,
    val windchill_c: BigDecimal,
    val windchill_f: BigDecimal,
    val heatindex_c: BigDecimal,
    val heatindex_f: BigDecimal,
    val dewpoint_c: BigDecimal,
    val dewpoint_f: BigDecimal,
    val condition: WeatherConditionInfo,
    val wind_mph: BigDecimal,
    val wind_kph: BigDecimal,
    val wind_degree: Int,
    val wind_dir: String,
    val pressure_mb: BigDecimal,
    val pressure_in: BigDecimal,
    val precip_mm: BigDecimal,
    val precip_in: BigDecimal,
    val humidity: Int,
    val cloud: Int,
    val is_day: Int,
    val uv: BigDecimal,
    val gust_mph: BigDecimal,
    val gust_kph: BigDecimal,
    val vis_km: BigDecimal,
    val vis_miles: BigDecimal
)
