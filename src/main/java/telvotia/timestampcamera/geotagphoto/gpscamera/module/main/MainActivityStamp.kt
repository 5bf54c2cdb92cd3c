/*
 * Keeps the camera screen's stamp in step with the stamp settings and with location, address and
 * weather results. observeStampViewMode subscribes to the shared settings. Each change either
 * rereads the date choices or goes to MainActivityObserver under its own case number. Fixes arrive
 * through updateLocationText, which starts the first weather fetch. Geocoder results pass through
 * onAddressesReceived, but a location picked on the GPS screen overrides them. refreshStamp
 * redraws every text in one pass, and while a video records, mloadStamps also redraws the video's
 * stamp bitmap so recorded frames match the screen.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.components.AppUtils
import app.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.WeatherService
import java.util.Date
import java.util.Locale
import app.util.NumberUtils

// The live stamp of the camera screen: its texts, background, layout and weather.

/** The date and time line, in the date layout, Y/M/D pattern, week-name and 12/24 h choices. */
fun MainActivity.mloadStamps() {
    // Formats the current moment at the time of the call. The four fields that readDateFormat sets
    // choose the layout, and the app's language code goes to the formatter with them.
    mTvStampDateTime?.text = CommonUtils.formatDate(Date(), dateLayout, ymdFormat, weekFullName, hour24, CommonUtils.getAppLanguageCode(this))
    // While recording, the video's stamp follows the live one (after the new text is laid out).
    if (isRecording) mRlStampInfoAll.post { if (isRecording) refreshVideoStamp() }
}

/** Reads the date choices of the stamp settings. */
fun MainActivity.readDateFormat() {
    val vm = stampViewModel()
    // Each setting keeps its previous value while its LiveData is still null, so an early read
    // leaves the activity's defaults in place.
    dateLayout = vm.dateFormatLiveData.value ?: dateLayout
    ymdFormat = vm.ymdFormat.value ?: ymdFormat
    weekFullName = vm.weekSelected.value ?: weekFullName
    hour24 = vm.hourSelected.value ?: hour24
}

/** The coordinates in the chosen lat/long format, and the altitude, each unless hidden. */
fun MainActivity.updateLatLngText() {
    val view = mTvStampLatLng ?: return
    // Shows dashes when there is neither a live fix nor a picked location.
    if (!hasLocation && !hasSelectedLocation) {
        view.text = "--"
    } else {
        val lines = ArrayList<String>()
        if (!hideLongitudeLatitude) lines += NumberUtils.formatLatLng(latLngFormat, latitude, longitude)
        if (!hideAltitude) {
            // Uses Locale.US, so the separator is always a dot. An altitude of 12.345 becomes
            // "Altitude: 12.3 m" with the localized label.
            lines += getString(R.string.stamp_tab_view_altitude) + ": " + String.format(Locale.US, "%.1f m", altitude)
        }
        // If both sub-lines are hidden, the text becomes empty, but the view still shows unless
        // hideLatLng is set.
        view.text = lines.joinToString("\n")
    }
    // Only hideLatLng decides visibility; the two sub-switches only shape the text.
    view.visibility = if (hideLatLng) View.GONE else View.VISIBLE
}

/** The address line of the stamp (the live address, or the one picked on the GPS screen). */
fun MainActivity.updateAddressText(text: String) {
    mTvStampAddress?.let {
        it.text = text
        // An empty text hides the line even when addresses are on, so a blank result leaves no
        // empty row.
        it.visibility = if (hideAddress || text.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** The geocoder's answer, in the chosen address format and fields. */
fun MainActivity.onAddressesReceived() {
    // locationDetailType is set by the addressFormat observer in observeStampViewMode.
    address = AppUtils.formatAddress(locationDetailType, addresses)
    hasAddress = address.isNotEmpty()
    // A picked location owns the address line, so the live address is stored but not shown.
    if (!hasSelectedLocation) updateAddressText(address)
}

/** No address: offline, the stamp says so until one comes (GeocodeLocation calls this off the main thread). */
fun MainActivity.onAddressFailed() = runOnUiThread {
    // Acts only if no address has arrived yet, no location is picked and the device has no
    // network. Otherwise the line stays as it was.
    if (address.isEmpty() && !hasSelectedLocation && !AppUtils.isNetworkAvailable(this)) {
        updateAddressText(getString(R.string.no_network_address))
    }
}

/** No fix yet: the coordinates stay as they are and the address line waits. */
fun MainActivity.handleNoLocation() {
    // Before the first fix this shows "--", or the picked location. After a fix, the last
    // coordinates stay untouched.
    if (!hasLocation) updateLatLngText()
}

/**
 * A new fix was stored: the coordinates on the stamp, the first weather fetch, and a fresh map
 * snapshot for the capture.
 */
fun MainActivity.updateLocationText() {
    // Only the first fix sets hasLocation and may start the weather fetch. Later fixes only
    // refresh the text. The fetch is skipped while one is running or once an icon has arrived.
    if (!hasLocation) {
        hasLocation = true
        if (!isWeatherLoading && weatherIconUrl.isEmpty()) fetchWeatherInfo()
    }
    updateLatLngText()
    // Posted on the stamp view's queue with a 300 ms delay. Each fix posts its own runnable.
    mRlStampInfoAll.postDelayed(FocusIndicatorRunnable(this, 2), 300)
}

/** The geocoder runs off the main thread; GeocodeLocation brings the result back to it. */
suspend fun MainActivity.getAddressFromLocation(latitude: Double, longitude: Double) {
    withContext(Dispatchers.IO) {
        // The caller suspends until GeocodeLocation returns on the IO pool.
        GeocodeLocation(this@getAddressFromLocation, latitude, longitude)()
    }
}

/** The stamp's background: none when everything is hidden or it is off, else the chosen colour. */
fun MainActivity.updateStampBackground() {
    val color = when {
        // Transparent wins over any chosen colour when all info is hidden or the background is
        // off.
        allStampInfoHidden || !stampBgEnabled -> Color.TRANSPARENT
        stampBgColorChangeEnabled -> stampBgColorWithAlpha
        else -> MainActivity.DEFAULT_STAMP_BACKGROUND
    }
    mRlStampBaseInfo.setBackgroundColor(color)
}

/** Template 2 puts the map on the other side; the texts follow the current formats. */
fun MainActivity.applyStampStyle() {
    mRlStampInfoAll.layoutDirection = if (stampStyle == 2) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    // Sets the inner block back to LTR so it doesn't inherit RTL. Only the order of map and info
    // block flips, not the layout inside the block.
    mRlStampBaseInfo.layoutDirection = View.LAYOUT_DIRECTION_LTR
    refreshStamp()
}

/** Which parts of the stamp take room: the info block, the map. */
fun MainActivity.updateStampInfoLayout() {
    // Removes the info block only when every text is hidden and weather has nothing to show,
    // either because it is hidden or because no icon is known yet.
    mRlStampBaseInfo.visibility = if (allStampInfoHidden && (hideWeather || weatherIconUrl.isEmpty())) View.GONE else View.VISIBLE
    mStampMapContainer?.visibility = if (showMapStamp) View.VISIBLE else View.GONE
    // INVISIBLE keeps the container's layout space. refreshVideoStamp then draws no stamp, because
    // the view isn't VISIBLE.
    mRlStampInfoAll.visibility =
        if (mRlStampBaseInfo.visibility == View.GONE && !showMapStamp) View.INVISIBLE else View.VISIBLE
}

/** Every text of the stamp again, after an address field or format changed. */
fun MainActivity.refreshStamp() {
    // Rereads the dates first so mloadStamps uses the latest choices. The address is reformatted
    // only if a geocoder result exists.
    readDateFormat()
    mloadStamps()
    updateLatLngText()
    if (addresses.isNotEmpty()) onAddressesReceived()
    updateTemperatureText()
}

/** The mini-map is as tall as the info block beside it. */
fun MainActivity.updateStampMapHeight(height: Int) {
    // Width is set equal to height, so a 240 px info block gives a 240 × 240 map.
    stampMapHeight = height
    mStampMapContainer?.let {
        // Changes the existing params and assigns them back, which makes the view lay out again.
        val params: ViewGroup.LayoutParams = it.layoutParams
        params.height = height
        params.width = height
        it.layoutParams = params
    }
}

/** The temperature in the chosen unit. */
fun MainActivity.updateTemperatureText() {
    // Unit 2 selects Fahrenheit; any other value falls back to Celsius.
    val text = if (temperatureUnit == 2) temperatureFahrenheit else temperatureCelsius
    // An empty string means nothing has been fetched, and it leaves the previous text in place
    // rather than blanking it.
    if (text.isNotEmpty()) mTvStampWeatherTemperature?.text = text
    updateWeatherVisibility()
}

/**
 * Weather shows when it isn't hidden and at least one of the icon or either temperature has
 * arrived.
 */
fun MainActivity.updateWeatherVisibility() {
    val hasWeather = weatherIconUrl.isNotEmpty() || temperatureCelsius.isNotEmpty() || temperatureFahrenheit.isNotEmpty()
    mRlStampWeather?.visibility = if (!hideWeather && hasWeather) View.VISIBLE else View.GONE
}

/**
 * The weather at the current position from the weather server (WeatherService), off the main
 * thread; the answer or the error goes to handleWeatherResponse / handleWeatherError.
 */
fun MainActivity.fetchWeatherInfo() {
    // Without a position yet, the first fix asks (handleLocationUpdate, updateLocationText).
    if (!hasPosition) {
        // Clears the flag so that the first fix, in updateLocationText, can start the fetch.
        isWeatherLoading = false
        return
    }
    isWeatherLoading = true
    // Copies the coordinates before launching, so the request uses the position at call time even
    // if a new fix arrives meanwhile.
    val lat = latitude
    val lon = longitude
    lifecycleScope.launch {
        val result = withContext(Dispatchers.IO) {
            // runCatching turns any exception thrown by the service into a failed Result.
            runCatching { WeatherService.current(this@fetchWeatherInfo, lat, lon) }
        }
        // Runs on lifecycleScope's main dispatcher, and the coroutine is cancelled with the
        // activity, so neither handler runs after destruction.
        result.onSuccess { handleWeatherResponse(it) }.onFailure { handleWeatherError(it) }
    }
}

/**
 * The stamp settings (StampViewMode, shared with the stamp and GPS screens) drive the live stamp
 * through MainActivityObserver, one case each; observing delivers the current values at start.
 */
fun MainActivity.observeStampViewMode() {
    val vm = stampViewModel()
    // Reads once before observing, so the date fields are set even for settings that never emit.
    readDateFormat()
    vm.isBackgroundChanged.observe(this, MainActivityObserver(this, 0))
    vm.backgroundAlpha.observe(this, MainActivityObserver(this, 2))
    vm.backgroundColorIndex.observe(this, MainActivityObserver(this, 1))
    vm.fontColorIndex.observe(this, MainActivityObserver(this, 3))
    vm.stampStyle.observe(this, MainActivityObserver(this, 4))
    // A null format keeps the old locationDetailType, and the observer receives 0 instead.
    vm.addressFormat.observe(this) { format ->
        if (format != null) locationDetailType = format
        MainActivityObserver(this, 5).onChanged(format ?: 0)
    }
    // Each observer calls readDateFormat before it notifies, so the activity fields already hold
    // the new value. Week and hour changes share case 23.
    vm.dateFormatLiveData.observe(this) { readDateFormat(); MainActivityObserver(this, 6).onChanged(it) }
    vm.ymdFormat.observe(this) { readDateFormat(); MainActivityObserver(this, 7).onChanged(it) }
    vm.weekSelected.observe(this) { readDateFormat(); MainActivityObserver(this, 23).onChanged(it) }
    vm.hourSelected.observe(this) { readDateFormat(); MainActivityObserver(this, 23).onChanged(it) }
    vm.selectedLatLng.observe(this, MainActivityObserver(this, 8))
    vm.currentAddress.observe(this, MainActivityObserver(this, 9))
    vm.updateFrequencyMode.observe(this, MainActivityObserver(this, 10))
    vm.mapType.observe(this, MainActivityObserver(this, 12))
    vm.weatherTemperatureType.observe(this, MainActivityObserver(this, 13))
    vm.weatherIcon.observe(this, MainActivityObserver(this, 14))
    vm.tempCelsius.observe(this, MainActivityObserver(this, 15))
    vm.tempFahrenheit.observe(this, MainActivityObserver(this, 16))
    // The selected note is kept as "noteId,content"; the stamp shows its content.
    vm.noteSelected.observe(this) { MainActivityObserver(this, 17).onChanged(it?.substringAfter(',', "") ?: "") }
    vm.addressRefreshCount.observe(this, MainActivityObserver(this, 18))
    vm.weatherOff.observe(this, MainActivityObserver(this, 20))
    vm.dateOff.observe(this, MainActivityObserver(this, 21))
    vm.gpsOff.observe(this, MainActivityObserver(this, 22))
    vm.hideLongitudeLatitude.observe(this, MainActivityObserver(this, 24))
    vm.altitudeOff.observe(this, MainActivityObserver(this, 25))
    vm.longitudeLatitudesFormat.observe(this, MainActivityObserver(this, 26))
    // A null value (never set) counts as "not off", so the map shows by default.
    vm.mapOff.observe(this) { off ->
        showMapStamp = off != true
        updateStampInfoLayout()
    }
}
