/*
 * Keeps each stamp setting and each piece of live stamp state as a LiveData, in three groups:
 * saved settings, live data and panel requests. After them come getters that return an existing
 * LiveData under another name. The saved settings get their values from the preference keys when
 * the instance is built. Every other LiveData starts empty and holds null until a screen posts to
 * it. Nothing in this class writes back to the preferences.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp

/**
 * The stamp settings and live stamp data, shared by the camera, stamp and GPS screens. There is one
 * instance per process, from TelvoTiaApp.getViewModelProvider(), so a choice posted on one screen
 * is seen live by the others.
 *
 * Each value is held once. The screens were written with different names for the same value; those
 * names are aliases below that return the very same LiveData.
 *
 * The saved settings are read from "gps_map_camera_settings" when the instance is created, so they
 * hold a value before any screen reads them (several readers use `!!`). The observers that react to
 * a change save it under the same key.
 */
class StampViewMode(application: Application) : AndroidViewModel(application) {

    /** The app's settings file, also opened by TelvoTiaApp.onCreate. */
    private val settings: SharedPreferences = TelvoTiaApp.sharedPreferences
        ?: application.getSharedPreferences("gps_map_camera_settings", Context.MODE_PRIVATE)

    // ---- Saved settings -------------------------------------------------------------------------

    /** Stamp text colour, index 1..32 (MapsReflection.colorForIndex). */
    val fontColorIndex = MutableLiveData(settings.getInt("sp_key_stamp_info_font_color_type", 1))

    /** Stamp background colour, index 1..32. */
    val backgroundColorIndex = MutableLiveData(settings.getInt("sp_key_stamp_info_background_color_type", 6))

    /** Stamp background opacity in percent, 0..100. */
    val backgroundAlpha = MutableLiveData(settings.getInt("sp_key_stamp_info_background_color_transparence", 50))

    /** Whether the user has changed the background colour or opacity. */
    val isBackgroundChanged = MutableLiveData(settings.getBoolean("sp_key_stamp_info_background_color_change", false))

    /** GoogleMap map type: 1 normal, 2 satellite, 4 hybrid. */
    val selectedMapType = MutableLiveData(settings.getInt("sp_key_stamp_info_google_map_type", 1))

    /** Address layout, 1..7 (AppUtils.formatAddress). */
    val addressFormat = MutableLiveData(settings.getInt("sp_key_stamp_info_address_format_type", 1))

    /** How often the address is refreshed: 1 every 15 s, 2 every 30 s. */
    val addressUpdateFrequency = MutableLiveData(settings.getInt("sp_key_address_update_frequency_type", 1))

    /** Date-time layout, 1..7 (CommonUtils.formatDate). */
    val dateFormatLiveData = MutableLiveData(settings.getInt("sp_key_stamp_info_all_date_format_type", 1))

    /** Year/month/day pattern code, 1..6. */
    val ymdFormat = MutableLiveData(settings.getInt("sp_key_stamp_info_all_date_format_ymd_format_type", 1))

    /** Full day-of-week name (true) or the short one. */
    val weekSelected = MutableLiveData(settings.getBoolean("sp_key_stamp_info_all_date_format_week_full_name", false))

    /** 24-hour clock (true) or 12-hour. */
    val hourSelected = MutableLiveData(settings.getBoolean("sp_key_stamp_info_all_date_format_hour_24", false))

    /** Latitude/longitude format code. */
    val longitudeLatitudesFormat = MutableLiveData(settings.getInt("sp_key_stamp_info_longitude_latitude_format_type", 1))

    /** Temperature unit: 1 Celsius, 2 Fahrenheit. */
    val weatherTemperatureType = MutableLiveData(settings.getInt("sp_key_stamp_info_weather_temperature_type", 1))

    /** The note on the stamp as "noteId,content", "" for none. */
    val noteSelected = MutableLiveData(settings.getString("sp_key_stamp_info_note_info", "") ?: "")

    // Hide flags: true hides that line of the stamp.
    val dateOff = MutableLiveData(settings.getBoolean("sp_key_stamp_info_hide_date", false))
    /**
     * True hides the address line. The aliases gpsOff, topSwitchOff and gpsStamp all return this
     * same LiveData.
     */
    val addressSwitchOff = MutableLiveData(settings.getBoolean("sp_key_stamp_info_hide_address", false))
    /**
     * True hides the altitude; altitudeOff and altitudeStamp return this same LiveData.
     */
    val isAltitudeHidden = MutableLiveData(settings.getBoolean("sp_key_stamp_info_hide_altitude", false))
    /**
     * True hides the latitude/longitude pair; longitudeLatitudeOff returns this same LiveData.
     */
    val hideLongitudeLatitude = MutableLiveData(settings.getBoolean("sp_key_stamp_info_hide_longitude_latitude", false))
    /**
     * True hides the map; mapOff and mapStamp return this same LiveData.
     */
    val isGoogleMapHidden = MutableLiveData(settings.getBoolean("sp_key_stamp_info_hide_google_map", false))
    /**
     * True hides the weather line; weatherStamp returns this same LiveData.
     */
    val weatherOff = MutableLiveData(settings.getBoolean("sp_key_stamp_info_hide_weather", false))

    /** Stamp template, 1 or 2. Not saved. */
    val stampStyle = MutableLiveData<Int>()

    // ---- Live data (not saved) ------------------------------------------------------------------

    /** The point picked on the GPS screen; null means follow the device location. */
    val selectedLatLng = MutableLiveData<LatLng?>()

    /** The address text of the current point. */
    val currentAddress = MutableLiveData<String>()

    /** The formatted date shown on the content tab. */
    val dateText = MutableLiveData<String>()

    /** The note text as shown on the stamp. */
    val noteText = MutableLiveData<String>()

    // Weather from the last fetch: icon URL and the temperature texts.
    val weatherIcon = MutableLiveData<String>()
    /**
     * The Celsius temperature as text; it holds null until a weather result is posted.
     */
    val tempCelsius = MutableLiveData<String>()
    /**
     * The Fahrenheit text, kept alongside the Celsius one.
     */
    val tempFahrenheit = MutableLiveData<String>()

    /** Counts changes to the shown address fields, so observers rebuild the address. */
    val addressSettingsChangeCount = MutableLiveData<Int>()

    // ---- Requests and panel states --------------------------------------------------------------

    // Style tab rows: font colour, background colour, map type panels.
    val showFontColorPanel = MutableLiveData<Boolean>()
    /**
     * Like every panel flag here, these hold null and not false until first posted, so reading
     * value before that gives null.
     */
    val showBackgroundColorPanel = MutableLiveData<Boolean>()
    val showMapTypePanel = MutableLiveData<Boolean>()

    // Content tab rows.
    val showNotePanel = MutableLiveData<Boolean>()
    /**
     * Requests from the content tab's date, coordinate and weather rows; each holds null until
     * first posted.
     */
    val showDatePanel = MutableLiveData<Boolean>()
    val showLongitudeLatitudePanel = MutableLiveData<Boolean>()
    val showWeatherPanel = MutableLiveData<Boolean>()

    /** Opens the GPS screen; reset to false once it is opened. */
    val showGpsList = MutableLiveData<Boolean>()

    /** Opens the address settings card. */
    val addressFormatClicked = MutableLiveData<Boolean>()

    // Note tools: "noteId,content" of the note to edit or to delete, reset to "" once handled.
    val noteEditRequest = MutableLiveData<String>()
    /**
     * The delete request carries the same noteId,content form as the edit request and holds null
     * before the first request.
     */
    val noteDeleteRequest = MutableLiveData<String>()

    /** The address settings card of the GPS screen. */
    val addressSettingsVisible = MutableLiveData<Boolean>()

    // Close buttons of the stamp screen's panels.
    val showSettingPanel = MutableLiveData<Boolean>()
    /**
     * Each close button posts to its own LiveData, so the stamp screen can tell the three panels
     * apart.
     */
    val showEditPanel = MutableLiveData<Boolean>()
    val showOptionPanel = MutableLiveData<Boolean>()

    // Other panel toggles of the stamp screen.
    val isAddressVisible = MutableLiveData<Boolean>()
    /**
     * Visibility and state toggles of the stamp screen; each holds null until a screen posts to
     * it.
     */
    val isAddressExpanded = MutableLiveData<Boolean>()
    val isSettingsDialogShown = MutableLiveData<Boolean>()
    val isStampInfoVisible = MutableLiveData<Boolean>()
    val isBottomPanelVisible = MutableLiveData<Boolean>()
    val isAddressSwitchVisible = MutableLiveData<Boolean>()
    val isFontPanelVisible = MutableLiveData<Boolean>()
    val isSavePending = MutableLiveData<Boolean>()
    val isPositionPanelVisible = MutableLiveData<Boolean>()

    // ---- Other names for the same LiveData --------------------------------------------------------

    val fontColor get() = fontColorIndex
    val backgroundColor get() = backgroundColorIndex
    val mapType get() = selectedMapType
    val mapTypeLiveData get() = selectedMapType
    val addressFormatLiveData get() = addressFormat
    /**
     * updateFrequency and updateFrequencyMode both hold 1 for every 15 s and 2 for every 30 s.
     */
    val updateFrequency get() = addressUpdateFrequency
    val updateFrequencyMode get() = addressUpdateFrequency
    val ymdFormatIndex get() = ymdFormat
    val longitudeLatitudeLiveData get() = longitudeLatitudesFormat
    /** The note row of the content tab shows the note's text. */
    val note get() = noteText
    /**
     * noteLiveData holds the saved noteId,content string, while note above holds the display text;
     * they are two different LiveData.
     */
    val noteLiveData get() = noteSelected
    /**
     * dateStamp returns dateOff, so true through this name hides the date line.
     */
    val dateStamp get() = dateOff
    /**
     * Three names lead to addressSwitchOff, and true through any of them hides the address.
     */
    val gpsOff get() = addressSwitchOff
    val topSwitchOff get() = addressSwitchOff
    /**
     * gpsStamp is also addressSwitchOff, so true hides the address.
     */
    val gpsStamp get() = addressSwitchOff
    val altitudeOff get() = isAltitudeHidden
    val altitudeStamp get() = isAltitudeHidden
    val longitudeLatitudeOff get() = hideLongitudeLatitude
    val mapOff get() = isGoogleMapHidden
    /**
     * mapStamp returns isGoogleMapHidden, so true hides the map.
     */
    val mapStamp get() = isGoogleMapHidden
    /**
     * weatherStamp returns weatherOff, so true hides the weather line.
     */
    val weatherStamp get() = weatherOff
    /**
     * currentLatLng returns selectedLatLng, so null through it also means follow the device
     * location.
     */
    val currentLatLng get() = selectedLatLng
    val gpsAddress get() = currentAddress
    val iconUrl get() = weatherIcon
    /**
     * Both names reach the same counter. It holds null until the first post, so an increment has
     * to treat null as 0.
     */
    val addressRefreshCount get() = addressSettingsChangeCount
    val addressOptions get() = addressSettingsChangeCount
    /**
     * showGpsTips opens the GPS screen just as showGpsList does, because it is the same LiveData.
     */
    val showGpsTips get() = showGpsList
}
