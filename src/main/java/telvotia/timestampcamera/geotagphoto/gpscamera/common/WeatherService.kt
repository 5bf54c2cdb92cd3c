/*
 * Fetches the current weather for a latitude and longitude with an HttpURLConnection GET and turns
 * the JSON answer into a WeatherResponse. current blocks the calling thread. request runs current
 * on one background thread and posts either the result or the failure to the main thread. baseUrl
 * is read on every call, so a change to the system property takes effect on the next request.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.common

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.WeatherConditionInfo
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.WeatherCurrentInfo
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.WeatherLocationInfo
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.WeatherResponse
import java.io.IOException
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.Executors

/**
 * The current weather at a position, from the weather server: GET {base}/current.json?q=lat,lon,
 * answered with JSON in the WeatherResponse shape. The base URL is a setting: the system property
 * "weather.base.url" when set, else the string resource weather_base_url (empty: no server).
 */
object WeatherService {
    /**
     * Requests run one after another on this single daemon thread, in the order they were made.
     */
    private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "weather").apply { isDaemon = true } }

    /**
     * A blank system property is ignored and the resource is used instead.
     */
    fun baseUrl(context: Context): String =
        System.getProperty("weather.base.url")?.takeIf { it.isNotBlank() } ?: context.getString(R.string.weather_base_url)

    /** Blocking: call off the main thread. */
    @Throws(IOException::class)
    fun current(context: Context, latitude: Double, longitude: Double): WeatherResponse {
        // Trailing slashes are dropped, so a base that ends in / does not produce a double slash
        // before current.json.
        val base = baseUrl(context).trimEnd('/')
        if (base.isEmpty()) throw IOException("No weather server is set")
        // Locale.US keeps the decimal point: 48.8584, 2.2945 becomes 48.858400,2.294500. A
        // comma-decimal locale would turn the pair into four comma-separated numbers.
        val query = String.format(Locale.US, "%.6f,%.6f", latitude, longitude)
        val connection = URL("$base/current.json?q=$query").openConnection() as HttpURLConnection
        // Connecting and reading each wait up to 10 seconds and then fail with an IOException.
        connection.connectTimeout = 10_000
        connection.readTimeout = 10_000
        try {
            // Any answer other than 200 fails, with the status code in the message.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("Weather server answered ${connection.responseCode}")
            }
            return parse(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            // Runs on success and on every failure, so the connection is released either way.
            connection.disconnect()
        }
    }

    /** The same off the main thread, with the answer or the error on the main thread. */
    fun request(
        context: Context, latitude: Double, longitude: Double,
        onSuccess: (WeatherResponse?) -> Unit, onError: (Throwable?) -> Unit,
    ) {
        // The application context is kept instead of the caller's, so the queued task does not
        // hold an activity.
        val app = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        executor.execute {
            try {
                val response = current(app, latitude, longitude)
                main.post { onSuccess(response) }
            } catch (e: Exception) {
                main.post { onError(e) }
            }
        }
    }

    /** Fields the server leaves out get zero or empty values. */
    fun parse(json: String): WeatherResponse {
        val root = JSONObject(json)
        val location = root.optJSONObject("location") ?: JSONObject()
        // current is required, because getJSONObject throws when it is missing; location and
        // condition fall back to empty objects.
        val current = root.getJSONObject("current")
        val condition = current.optJSONObject("condition") ?: JSONObject()
        // The BigDecimal is built from the JSON text, so 21.3 stays exactly 21.3; a missing or
        // null field gives zero.
        fun JSONObject.decimal(key: String): BigDecimal =
            if (has(key) && !isNull(key)) BigDecimal(get(key).toString()) else BigDecimal.ZERO
        // Through org.json's opt methods, missing strings become empty and missing whole numbers
        // become 0; lat and lon default to 0.0.
        return WeatherResponse(
            WeatherLocationInfo(
                location.optString("name"), location.optString("region"), location.optString("country"),
                location.optDouble("lat", 0.0), location.optDouble("lon", 0.0), location.optString("tz_id"),
                location.optLong("localtime_epoch"), location.optString("localtime"),
            ),
            WeatherCurrentInfo(
                current.optLong("last_updated_epoch"), current.optString("last_updated"),
                current.decimal("temp_c"), current.decimal("temp_f"),
                current.decimal("feelslike_c"), current.decimal("feelslike_f"),
                current.decimal("windchill_c"), current.decimal("windchill_f"),
                current.decimal("heatindex_c"), current.decimal("heatindex_f"),
                current.decimal("dewpoint_c"), current.decimal("dewpoint_f"),
                WeatherConditionInfo(condition.optString("text"), condition.optString("icon"), condition.optInt("code")),
                current.decimal("wind_mph"), current.decimal("wind_kph"), current.optInt("wind_degree"),
                current.optString("wind_dir"), current.decimal("pressure_mb"), current.decimal("pressure_in"),
                current.decimal("precip_mm"), current.decimal("precip_in"), current.optInt("humidity"),
                current.optInt("cloud"), current.optInt("is_day"), current.decimal("uv"),
                current.decimal("gust_mph"), current.decimal("gust_kph"), current.decimal("vis_km"),
                current.decimal("vis_miles"),
            ),
        )
    }
}
