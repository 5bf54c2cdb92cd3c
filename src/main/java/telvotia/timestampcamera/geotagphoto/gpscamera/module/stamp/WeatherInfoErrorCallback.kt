/*
 * Clears loading on weather failure and schedules a retry until three consecutive failures; the
 * success callback resets the count.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

internal class WeatherInfoErrorCallback(private val activity: StampActivity) :
    (Throwable?) -> Unit {
    override fun invoke(t: Throwable?) {
        activity.isWeatherLoading = false
        activity.weatherRetryCount++
        if (activity.weatherRetryCount < 3) {
            activity.scheduleWeatherRetry()
        }
    }

}
