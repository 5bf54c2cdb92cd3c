/*
 * Drives the GPS screen under Robolectric. openScreen grants fine location, stubs the screen's
 * geocoder with one fixed address and brings the activity to visible. Tests then push fixes
 * through the platform's location manager and idle the main looper. Because the address lookup
 * ends on another thread, awaitAddress polls the text view while idling. Popup lists are measured
 * by hand before their rows are clicked, and results are checked in shared preferences, the shared
 * StampViewMode and the map renderer.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import android.Manifest
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.components.AppUtils
import com.google.android.gms.maps.GoogleMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLocationManager
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class GpsActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private val address = Address(Locale.US).apply {
        setAddressLine(0, "12 Harbour Road, Springfield, OR 97477, USA")
        countryName = "USA"
        adminArea = "Oregon"
        locality = "Springfield"
        subLocality = "Harbour"
        thoroughfare = "Harbour Road"
        postalCode = "97477"
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The screen with location granted; its geocoder answers [address]. */
    private fun openScreen(): GpsActivity {
        // The permission is granted before create, so every check the screen makes already passes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(GpsActivity::class.java).create()
        // The geocoder exists once create has run, and stubbing it before start means the first
        // lookup already answers the fixed address.
        shadowOf(controller.get().mGeocoder).setFromLocation(listOf(address))
        return controller.start().resume().visible().get().also { idle() }
    }

    /** A GPS fix given to the platform's location manager. */
    private fun simulateFix(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        }
        // simulateLocation hands the fix to the listeners registered with the manager, and idling
        // then runs whatever they post.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location)
        idle()
    }

    /** Geocoding runs on an IO thread; waits for its answer to reach the address text. */
    private fun awaitAddress(activity: GpsActivity, expected: String) {
        // This allows five seconds of wall time. Each pass sleeps 10 ms so the lookup thread can
        // finish, then idles to run the update it posted.
        val end = System.currentTimeMillis() + 5000
        while (activity.mTvCurrentAddress.text.toString() != expected && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            idle()
        }
        // Asserting after the loop reports the text actually shown when the deadline passed.
        assertEquals(expected, activity.mTvCurrentAddress.text.toString())
    }

    /** The rows of the list in the popup shown last. */
    private fun popupList(listId: Int): RecyclerView {
        val list = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(listId)
        // The popup's list is never laid out on its own here, so it has no child rows until
        // measured: at most 1080 px wide, with the height unconstrained (spec 0).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST), 0)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return list
    }

    @Test
    fun aDeviceFixIsCentredOnTheMapAndShownAsAddress() {
        val activity = openScreen()
        simulateFix(44.0462, -123.0220)

        awaitAddress(activity, address.getAddressLine(0))
        val map = activity.mMapView.renderer
        // The camera target is the fix itself, within 1e-9 degrees.
        assertEquals(44.0462, map.cameraPosition.target.latitude, 1e-9)
        assertEquals(1, map.markers.size)
        // The camera went there in code: no point is picked until the user drags the map.
        assertFalse(activity.hasSelectedLocation)
        // A pan between the start and end of a gesture counts as a user move.
        map.startGesture(); map.panBy(40f, 0f); map.endGesture(); idle()
        assertTrue(activity.hasSelectedLocation)
    }

    /** A last location that fails until it has been asked for 20 times. */
    @Implements(LocationManager::class)
    class FailingLastLocation : ShadowLocationManager() {
        /**
         * The count rises before the comparison, so calls 1 to 19 throw and the 20th returns null.
         */
        @Implementation
        override fun getLastKnownLocation(provider: String): Location? =
            if (++calls < 20) throw SecurityException("no fix") else null

        /**
         * Kept static so the test can reset it and read it.
         */
        companion object { var calls = 0 }
    }

    @Test
    @Config(shadows = [FailingLastLocation::class])
    fun aFailingLastLocationInManualModeIsNotAskedForAgainAndAgain() {
        // The counter is reset, and update frequency mode 3 is put on the app-wide view model
        // before the screen opens.
        FailingLastLocation.calls = 0
        (app as TelvoTiaApp).getViewModelProvider().get(StampViewMode::class.java).updateFrequencyMode.value = 3
        openScreen()
        // Only two last-location calls happen while the screen opens, far short of the 20 after
        // which the shadow stops throwing.
        assertEquals(2, FailingLastLocation.calls)
    }

    @Test
    fun thePickedMapTypeAndAddressFormatAreSavedAndShared() {
        val activity = openScreen()
        simulateFix(44.0462, -123.0220)
        awaitAddress(activity, address.getAddressLine(0))

        activity.findViewById<View>(R.id.rl_stamp_set_address_gps_map_type_display).performClick()
        // Rows are found by their label rather than by their position.
        val types = popupList(R.id.rv_map_type_select)
        (0 until types.childCount).map { types.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_item_map_type).text == "Satellite" }.performClick()
        idle()
        activity.findViewById<View>(R.id.rl_stamp_set_address_gps_address_content).performClick()
        // The list holds formats 2 to 7: the second row is format 3.
        popupList(R.id.rv_address_format_select).getChildAt(1).findViewById<View>(R.id.ll_item_address_format_new).performClick()
        idle()

        val prefs = TelvoTiaApp.sharedPreferences!!
        // A default of 0 makes a missing key fail the check.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, prefs.getInt("sp_key_stamp_info_google_map_type", 0))
        assertEquals(3, prefs.getInt("sp_key_stamp_info_address_format_type", 0))
        val shared = (app as TelvoTiaApp).getViewModelProvider().get(StampViewMode::class.java)
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, shared.mapType.value)
        assertEquals(3, shared.addressFormat.value)
        // The renderer's own map type shows that the choice reached the live map, not only
        // storage.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, activity.mMapView.renderer.mapType)
        // The address text is rebuilt with format 3 from the same geocoder answer.
        awaitAddress(activity, AppUtils.formatAddress(3, listOf(address)))
    }

    @Test
    fun theLastAddressFieldCannotBeTurnedOff() {
        val activity = openScreen()
        // Five of the six fields are switched off directly on the app object, which leaves postal
        // code as the only one on.
        TelvoTiaApp.showCountry = false
        TelvoTiaApp.showAdminArea = false
        TelvoTiaApp.showLocality = false
        TelvoTiaApp.showSubLocality = false
        TelvoTiaApp.showThoroughfare = false
        activity.findViewById<View>(R.id.rl_stamp_set_address_gps_setting_btn).performClick()
        val prefs = TelvoTiaApp.sharedPreferences!!

        // Turning postal code off now would leave no field on, so it stays on.
        activity.findViewById<View>(R.id.rl_address_set_item_post_code_switch_external).performClick()
        assertTrue(TelvoTiaApp.showPostalCode)
        assertTrue(prefs.getBoolean("sp_key_location_show_postal_code", true))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.view_address_set_item_post_code_switch).visibility)

        // With the city on again, the postal code turns off, under its own key.
        activity.findViewById<View>(R.id.rl_address_set_item_city_switch_external).performClick()
        activity.findViewById<View>(R.id.rl_address_set_item_post_code_switch_external).performClick()
        assertFalse(TelvoTiaApp.showPostalCode)
        assertFalse(prefs.getBoolean("sp_key_location_show_postal_code", true))
        // Country was turned off only in memory, so its key was never written.
        assertFalse(prefs.contains("sp_key_location_show_country"))
    }
}
