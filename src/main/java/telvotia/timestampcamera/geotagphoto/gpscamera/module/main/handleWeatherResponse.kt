/*
 * Posts the current weather from a response to the stamp view model: the icon as an https URL and
 * each temperature with its unit string. A null response, a null current block or any null field
 * skips that value.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.datamodel.WeatherResponse

 fun MainActivity.handleWeatherResponse(response: WeatherResponse?) {
    isWeatherLoading = false
    // Resetting the count gives handleWeatherError a fresh set of retries after a success.
    weatherRetryCount = 0

    response?.current?.let { current ->
        current.condition?.icon?.let { icon ->
            if (icon.isNotEmpty()) {
                stampViewModel().iconUrl.postValue("https:$icon")
            }
        }

        current.temp_c?.let { tempC ->
            stampViewModel().tempCelsius.postValue("$tempC" + getString(R.string.stamp_set_weather_c))
        }

        current.temp_f?.let { tempF ->
            stampViewModel().tempFahrenheit.postValue("$tempF" + getString(R.string.stamp_set_weather_f))
        }
    }
}
