/*
 * Checks what the camera screen's stamp shows: address, coordinates, weather, date and a chosen
 * location. Each test opens MainActivity on the prepared host, sometimes after stubbing its
 * geocoder or network. It then either waits with CameraScreen.await for the stamp views to reflect
 * the data, or sets values on the shared stamp view model directly. A local weather server is
 * started only by the test that needs it and is stopped after each test.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.location.Address
import android.net.ConnectivityManager
import android.view.View
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import weather.standin.WeatherServer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The JDK's TLS serves the stand-in weather icons; Robolectric's Conscrypt lacks some of its curves. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainActivityStampTest {
    /**
     * This stays null unless a test starts the server, so tearDown stops only what was started.
     */
    private var server: WeatherServer? = null

    @Before
    fun setUp() = CameraScreen.prepareHost()

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun aShadowLocationShowsAsCoordinatesAndAddressOnTheStamp() {
        val controller = CameraScreen.create()
        val address = Address(Locale.US).apply { setAddressLine(0, "5 Avenue Anatole France, 75007 Paris, France") }
        // The stub is set between create and show, before any lookup, so the stamp's first address
        // is this one.
        shadowOf(controller.get().mGeocoder).setFromLocation(listOf(address))
        val activity = CameraScreen.show(controller)

        assertTrue(CameraScreen.await { activity.mTvStampAddress?.text?.isNotEmpty() == true })
        assertEquals("5 Avenue Anatole France, 75007 Paris, France", activity.mTvStampAddress!!.text.toString())
        assertEquals(View.VISIBLE, activity.mTvStampAddress!!.visibility)
        // Coordinates appear with six decimals: 48.8584 shows as 48.858400.
        assertTrue(activity.mTvStampLatLng!!.text.toString().contains("48.858400"))
        assertTrue(activity.mTvStampLatLng!!.text.toString().contains("2.294500"))
    }

    @Test
    fun theWeatherServersAnswerShowsItsTemperature() {
        server = WeatherServer.start()
        val activity = CameraScreen.show(CameraScreen.create())

        // The server's temperature depends on latitude, so the expected text is derived from the
        // same fix.
        val expected = "${WeatherServer.celsiusAt(CameraScreen.LATITUDE)}°C"
        val shown = CameraScreen.await { activity.mTvStampWeatherTemperature?.text?.toString() == expected }
        // On failure, the message shows the server's request count and the activity's weather
        // state.
        assertTrue("requests ${server!!.requests} retries ${activity.weatherRetryCount} loading ${activity.isWeatherLoading} " +
            "celsius '${activity.temperatureCelsius}' location ${activity.hasLocation}", shown)
        assertEquals(View.VISIBLE, activity.mRlStampWeather!!.visibility)
        // No retries means the first answer was accepted.
        assertEquals(0, activity.weatherRetryCount)
        // The icon the answer names is fetched (over https, as the app asks) and shown.
        val iconShown = CameraScreen.await { activity.mImgStampWeatherConditions?.drawable != null }
        assertTrue("icon requests ${server!!.iconRequests} url ${activity.weatherIconUrl}", iconShown)
    }

    @Test
    fun hidingTheDateInTheStampSettingsHidesItOnTheStamp() {
        val activity = CameraScreen.show(CameraScreen.create())
        assertEquals(View.VISIBLE, activity.mTvStampDateTime!!.visibility)

        // Setting a LiveData value on the main thread notifies active observers at once, so no
        // idle is needed before the check.
        activity.stampViewModel().dateOff.value = true
        assertEquals(View.GONE, activity.mTvStampDateTime!!.visibility)
    }

    @Test
    fun theClockShowsTheChosenDayName() {
        val activity = CameraScreen.show(CameraScreen.create())
        // Date format 6 with the weekday switch on ends the clock text with a comma and the full
        // day name.
        activity.stampViewModel().dateFormatLiveData.value = 6
        activity.stampViewModel().weekSelected.value = true
        val fullName = SimpleDateFormat("EEEE", Locale.US).format(Date())
        assertTrue(activity.mTvStampDateTime!!.text.toString().endsWith(", $fullName"))
    }

    @Test
    fun offlineWithoutAnAddressTheStampSaysSo() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network reads as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = CameraScreen.show(CameraScreen.create())
        val expected = activity.getString(R.string.no_network_address)
        assertTrue(CameraScreen.await { activity.mTvStampAddress?.text?.toString() == expected })
    }

    @Test
    fun aLocationPickedOnTheGpsScreenWinsOverTheLiveOne() {
        val activity = CameraScreen.show(CameraScreen.create())
        val shared = activity.stampViewModel()
        // A picked point and its address, set on the shared model, take over the stamp after 300
        // ms of looper time.
        shared.selectedLatLng.value = LatLng(45.07, 7.68)
        shared.currentAddress.value = "Piazza Castello, Torino"
        CameraScreen.idle(300)
        assertEquals("Piazza Castello, Torino", activity.mTvStampAddress!!.text.toString())
        assertTrue(activity.mTvStampLatLng!!.text.toString().contains("45.070000"))

        // Back to the live position: the stamp map keeps one marker, at the fix.
        shared.selectedLatLng.value = null
        CameraScreen.idle(300)
        val map = activity.mMapView!!.renderer
        assertEquals(1, map.markers.size)
        // The camera is back at the fix's latitude of 48.8584, within 1e-6.
        assertEquals(CameraScreen.LATITUDE, map.cameraPosition.target.latitude, 1e-6)
    }
}
