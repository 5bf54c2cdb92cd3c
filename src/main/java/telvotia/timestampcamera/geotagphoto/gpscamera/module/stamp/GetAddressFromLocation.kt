/*
 * Reverse-geocodes a coordinate on the IO dispatcher and hands the result to applyAddresses on the
 * main thread. On any caught failure it switches back to main and calls retryAddressUpdate.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

suspend fun StampActivity.getAddressFromLocation(latitude: Double, longitude: Double) {
    withContext(Dispatchers.IO) {
        var isNetworkError = false
        try {
            // Requests at most one address; applyAddresses ignores an empty or null result, and no
            // retry is started for it.
            val addresses = mGeocoder.getFromLocation(latitude, longitude, 1)
            withContext(Dispatchers.Main) {
                applyAddresses(addresses)
            }
        } catch (e: IOException) {
            Log.e("Get From Location", "IOException occurred: ${e.message}", e)
            e.printStackTrace()
            isNetworkError = true
        } catch (timeoutException: TimeoutCancellationException) {
            Log.e("Geocoder", "Geocoding timed out")
            timeoutException.printStackTrace()
            isNetworkError = true
        } catch (e: Exception) {
            Log.e("Get From Location", "Exception occurred: ${e.message}", e)
            e.printStackTrace()
            isNetworkError = true
        }
        // The retry runs on Main after the try block, once per failed lookup.
        if (isNetworkError) {
            withContext(Dispatchers.Main) {
                retryAddressUpdate()
            }
        }
    }
}
