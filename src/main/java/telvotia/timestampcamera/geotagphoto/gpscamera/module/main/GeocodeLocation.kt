/*
 * Reverse-geocodes one coordinate pair through the activity's geocoder and reports the outcome
 * back to the activity. A non-empty result is stored on the activity and announced on the main
 * thread. When the activity has set needsLanguageLog, a language analytics event is also sent. An
 * empty result or any caught exception sets a failure flag, and onAddressFailed is called once
 * after the try block rather than from each branch.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.util.Log
import app.maps.MapsReflection.logContentEvent
import app.util.CommonUtils
import com.hjq.language.MultiLanguages
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext

class GeocodeLocation(
    private val activity: MainActivity,
    private val latitude: Double,
    private val longitude: Double
) {
    suspend operator fun invoke() {
        var bIsFail = false
        try {

            // At most one address is requested, so only index 0 is read below.
            val addresses = activity.mGeocoder.getFromLocation(latitude, longitude, 1)


            // Activity fields and callbacks are touched only inside this main-dispatcher block;
            // the failure flag set here is read after it returns.
            withContext(Dispatchers.Main) {
                if (!addresses.isNullOrEmpty()) {
                    activity.hasAddress = true
                    bIsFail = false

                    activity.addresses = addresses
                    activity.onAddressesReceived()
                    if (activity.needsLanguageLog) {
                        val address = addresses[0]
                        address?.let {
                            val locale = address.locale
                            Log.i("Geocoder", "Returned Locale: " + locale.language)
                            // Joins three parts with hyphens: the device locale's display name,
                            // the app language's name (empty when none is set) and the name of the
                            // language the geocoder answered in.
                            val value =
                                (Locale.getDefault().getDisplayName()
                                        + "-"
                                        + (MultiLanguages.getAppLanguage(TelvoTiaApp.appContext)
                                            ?.let { CommonUtils.languageDisplayName(it.language) } ?: "")
                                        + "-"
                                        + CommonUtils.languageDisplayName(locale.language))
                            logContentEvent("Language_Map", value)
                            android.util.Log.i("Geocoder", "get address languages: $value")
                        }
                        // Cleared even when the first address is null, so the language event is
                        // attempted at most once until the activity sets the flag again.
                        activity.needsLanguageLog = false
                    }
                } else {
                    bIsFail = true
                }
            }
        } catch (e: IOException) {
            bIsFail = true
            Log.e("Get From Location", "IOException occurred: ${e.message}", e)
            e.printStackTrace()
        } catch (e: TimeoutCancellationException) {
            bIsFail = true
            Log.e("Geocoder", "Geocoding timed out")
            e.printStackTrace()
        } catch (e: Exception) {
            bIsFail = true
            Log.e("Get From Location", "Exception occurred: ${e.message}", e)
            e.printStackTrace()
        }
        if (bIsFail) {
            activity.onAddressFailed()
        }
    }
}
