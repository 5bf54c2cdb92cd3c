/*
 * Handles a weather response by clearing the loading flag and resetting the failure count, then
 * posting the icon URL and both temperature strings to the activity's view model. A null at any
 * level of the response skips only the values beneath it.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.WeatherResponse

internal class WeatherInfoSuccessCallback(private val activity: StampActivity) :
    (WeatherResponse?) -> Unit {
    override fun invoke(response: WeatherResponse?) {
        activity.isWeatherLoading = false
        activity.weatherRetryCount = 0
        // A null response or current posts nothing, but loading and retry state are still reset.
        response?.let { weatherResponse ->
            weatherResponse.current?.let { current ->

                current.condition?.icon?.let { iconPath ->
                    if (iconPath.isNotEmpty()) {
                        val iconUrl = "https:$iconPath"
                        activity.viewModel().weatherIcon.postValue(iconUrl)
                    }
                }

                current.temp_c?.let { tempCelsius ->
                    activity.viewModel().tempCelsius.postValue("$tempCelsius${activity.getString(R.string.stamp_set_weather_c)}")
                }

                current.temp_f?.let { tempFahrenheit ->
                    activity.viewModel().tempFahrenheit.postValue("$tempFahrenheit${activity.getString(R.string.stamp_set_weather_f)}")
                }
            }
        }
    }

}
