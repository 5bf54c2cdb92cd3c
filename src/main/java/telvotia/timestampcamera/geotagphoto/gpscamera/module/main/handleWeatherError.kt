/*
 * Clears the loading flag and refetches weather until three errors are counted.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

 fun MainActivity.handleWeatherError(e: Throwable) {
    isWeatherLoading = false
    weatherRetryCount++

    if (weatherRetryCount < 3) {
        fetchWeatherInfo()
    }
}
