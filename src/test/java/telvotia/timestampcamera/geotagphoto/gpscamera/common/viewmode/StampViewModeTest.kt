/*
 * Checks three things about StampViewMode. It loads its LiveData from the app's SharedPreferences
 * when built, and unset keys give fixed defaults. Both provider routes on TelvoTiaApp return one
 * instance, whose aliased LiveData names read each other's values.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode

import androidx.core.content.edit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.SharedPrefsUtil
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import util.putBoolean
import util.putInt
import util.saveBoolean
import util.saveInt

@RunWith(RobolectricTestRunner::class)
class StampViewModeTest {

    /**
     * Robolectric creates the manifest's application, so the cast holds while TelvoTiaApp is that
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as TelvoTiaApp

    @Test
    fun settingsSavedByTheScreensAreReadBackByANewStampViewMode() {
        // Relies on TelvoTiaApp having set its companion preferences on creation; !! fails fast
        // otherwise.
        val prefs = TelvoTiaApp.sharedPreferences!!
        // The writers the screens use: StampClickListener2 (map type), StampSwitchObserver (hide date,
        // lat/long format), ContentClickListener (hide altitude), gps ItemClickListener (address
        // format), StampObserver (note, week name).
        SharedPrefsUtil.putInt(prefs, "sp_key_stamp_info_google_map_type", 4)
        prefs.putBoolean("sp_key_stamp_info_hide_date", true)
        prefs.putInt("sp_key_stamp_info_longitude_latitude_format_type", 3)
        prefs.saveBoolean("sp_key_stamp_info_hide_altitude", true)
        prefs.saveInt("sp_key_stamp_info_address_format_type", 5)
        SharedPrefsUtil.putBoolean(prefs, "sp_key_stamp_info_all_date_format_week_full_name", true)
        // The note setting is a single string and must come back verbatim.
        prefs.edit { putString("sp_key_stamp_info_note_info", "3,Site A") }

        // Built after the writes, so every value must come from preferences read at construction.
        val vm = StampViewMode(app)
        assertEquals(4, vm.selectedMapType.value)
        assertEquals(true, vm.dateOff.value)
        assertEquals(3, vm.longitudeLatitudesFormat.value)
        assertEquals(true, vm.isAltitudeHidden.value)
        assertEquals(5, vm.addressFormat.value)
        assertEquals(true, vm.weekSelected.value)
        assertEquals("3,Site A", vm.noteSelected.value)
    }

    @Test
    fun onAFreshInstallTheValuesReadWithBangBangHaveDefaults() {
        // Relies on Robolectric giving each test fresh preferences, so the first test's writes do
        // not reach these defaults. Each !! fails if a value was left null.
        val vm = StampViewMode(app)
        assertEquals(1, vm.ymdFormat.value!!)
        assertEquals(false, vm.weekSelected.value!!)
        assertEquals(false, vm.hourSelected.value!!)
        assertEquals(1, vm.selectedMapType.value!!)
        assertEquals(false, vm.isBackgroundChanged.value!!)
    }

    @Test
    fun everyScreenGetsTheSameValuesUnderItsOwnNames() {
        // StyleFragment uses the property, GpsActivity the function; both must give one instance,
        // and a map type posted by the GPS list under one name is read by the stamp under another.
        val fromStyle = app.viewModelProvider.get(StampViewMode::class.java)
        val fromGps = app.getViewModelProvider()[StampViewMode::class.java]
        assertSame(fromStyle, fromGps)
        // Read straight back with no observer attached. This passes only if a write under one name
        // is visible under the other at once.
        fromGps.mapTypeLiveData.value = 2
        assertEquals(2, fromStyle.mapType.value)
        fromStyle.noteLiveData.value = "7,Gate"
        assertEquals("7,Gate", fromGps.noteSelected.value)
    }
}
