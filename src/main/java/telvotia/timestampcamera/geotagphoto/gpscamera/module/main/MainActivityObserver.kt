/*
 * Routes settings and state updates into MainActivity through a single Observer whose caseIndex
 * selects one of 26 behaviours; the else branch also catches any other index. Each branch casts
 * the emitted value to the type it expects, writes it into the activity's stamp, map, weather or
 * location fields, and then calls the activity's refresh methods. Branches share state through the
 * activity. stampBgColorChangeEnabled from case 0 gates cases 1 and 2. hasSelectedLocation from
 * case 8 gates case 9. hideDateTime, hideAddress, hideLatLng and stampNote together decide
 * allStampInfoHidden in cases 17, 21, 22, 24 and 25.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import app.maps.MapsReflection
import prefs.SharedPrefsUtil
import widget.TextViewCompatHelper
import app.util.AppHelpers

/**
 * Observes the stamp, map and location settings for [MainActivity];
 * [caseIndex] selects which setting this instance reacts to.
 */
class MainActivityObserver(val activity: MainActivity, val caseIndex: Int) :
    Observer<Any?> {
    /**
     * Each branch casts o without a type check, so a value of the wrong type for this caseIndex
     * throws ClassCastException before any field changes.
     */
    override fun onChanged(o: Any?) {
        when (caseIndex) {
            0 -> {
                // The flag is stored in memory either way, but only true is written to
                // preferences; a false emission leaves the stored preference unchanged.
                val enabled = o as Boolean
                activity.stampBgColorChangeEnabled = enabled
                if (activity.stampBgColorChangeEnabled) {
                    // A null preferences instance only skips the write; the in-memory flag above
                    // has already been set.
                    val sharedPreferences: SharedPreferences? = TelvoTiaApp.sharedPreferences
                    if (sharedPreferences != null) {
                        SharedPrefsUtil.putBoolean(sharedPreferences,
                            "sp_key_stamp_info_background_color_change",
                            true)
                    }
                    return
                }
                return
            }
            1 -> {
                val color = o as Int
                // Only positive values are accepted, and only while case 0 has enabled colour
                // change; values that arrive before that are dropped, not queued.
                if (color > 0 && activity.stampBgColorChangeEnabled) {
                    activity.stampBgColor = color
                    // The alpha is rebuilt from the current stampBgTransparence, so a colour
                    // change keeps the transparency already chosen.
                    activity.stampBgColorWithAlpha =
                        MapsReflection.colorWithAlpha(activity.stampBgColor, activity.stampBgTransparence)
                    activity.updateStampBackground()
                    return
                }
                return
            }
            2 -> {
                // The cast allows null, but the !! below throws NullPointerException if null
                // arrives while colour change is enabled; while it is disabled, null is ignored.
                val transparence = o as Int?
                if (activity.stampBgColorChangeEnabled) {
                    val sharedPreferences: SharedPreferences? = TelvoTiaApp.sharedPreferences
                    if (sharedPreferences != null) {
                        SharedPrefsUtil.putInt(sharedPreferences,
                            "sp_key_stamp_info_background_color_transparence",
                            transparence!!)
                    }
                    // The value is persisted first, then combined with the current stampBgColor,
                    // so case 1 and case 2 each rebuild stampBgColorWithAlpha from both stored
                    // parts.
                    activity.stampBgTransparence = transparence!!
                    activity.stampBgColorWithAlpha =
                        MapsReflection.colorWithAlpha(activity.stampBgColor, activity.stampBgTransparence)
                    activity.updateStampBackground()
                    return
                }
                return
            }
            3 -> {
                val colorIndex = o as Int
                // Zero and negative indexes are ignored; otherwise the result of colorForIndex
                // becomes stampTextColor for all five stamp text views.
                if (colorIndex > 0) {
                    activity.stampTextColor = MapsReflection.colorForIndex(colorIndex)
                    val textColor: Int = activity.stampTextColor
                    // Each view is null-checked on its own, so a missing view does not stop the
                    // others from being recoloured.
                    val addressView: TextView? = activity.mTvStampAddress
                    if (addressView != null) {
                        addressView.setTextColor(textColor)
                    }
                    val dateTimeView: TextView? = activity.mTvStampDateTime
                    if (dateTimeView != null) {
                        dateTimeView.setTextColor(activity.stampTextColor)
                    }
                    val latLngView: TextView? = activity.mTvStampLatLng
                    if (latLngView != null) {
                        latLngView.setTextColor(activity.stampTextColor)
                    }
                    val temperatureView: TextView? = activity.mTvStampWeatherTemperature
                    if (temperatureView != null) {
                        temperatureView.setTextColor(activity.stampTextColor)
                    }
                    val noteView: TextView? = activity.mTvStampNote
                    if (noteView != null) {
                        noteView.setTextColor(activity.stampTextColor)
                    }
                    return
                }
                return
            }
            4 -> {
                val style = o as Int
                // Non-positive styles are ignored; applyStampStyle runs after stampStyle is set.
                if (style > 0) {
                    activity.stampStyle = style
                    activity.applyStampStyle()
                    return
                }
                return
            }
            5 -> {
                val value = o as Int
                // The value itself is not stored; a positive emission only makes the activity
                // re-apply the current stamp style.
                if (value > 0) {
                    activity.applyStampStyle()
                    return
                }
                return
            }
            6 -> {
                // The emitted value is unused here; any emission re-applies the stamp style.
                activity.applyStampStyle()
                return
            }
            7 -> {
                activity.applyStampStyle()
                return
            }
            8 -> {
                // Null clears the selected location and resumes location updates, but only when
                // tracking is on and the map exists.
                val latLng = o as LatLng?
                if (latLng == null) {
                    activity.hasSelectedLocation = false
                    if (activity.isLocationTracking && activity.mGoogleMap != null) {
                        activity.startLocationUpdates()
                        return
                    }
                    return
                }
                activity.hasSelectedLocation = true
                // A selected location replaces live updates unless tracking is on, in which case
                // updates keep running.
                if (!activity.isLocationTracking) {
                    activity.stopLocationUpdates()
                }
                val googleMap: GoogleMap? = activity.mGoogleMap
                if (googleMap != null) {
                    // Clearing first keeps a single marker on the map; anchor (0.5, 1.0) puts the
                    // bottom centre of the icon on the point.
                    googleMap.clear()
                    googleMap.addMarker(
                        MarkerOptions().position(latLng)
                            .icon(MapsReflection.fromResourceId(R.mipmap.ic_markers_default))
                            .anchor(0.5f, 1.0f))
                    // The current zoom is reused, so a map at zoom 15 recentres on the new point
                    // at zoom 15.
                    val cameraPosition = googleMap.getCameraPosition()
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(latLng,
                            cameraPosition.zoom))
                }
                // Coordinates are stored and the text refreshed even when the map is null.
                activity.latitude = latLng.latitude
                activity.longitude = latLng.longitude
                activity.updateLatLngText()
                return
            }
            9 -> {
                val address = o as String?
                if (activity.hasSelectedLocation) {
                    activity.updateAddressText(address!!)
                    return
                }
                return
            }
            10 -> {
                val mode = o as Int
                activity.locationUpdateMode = mode
                // Mode 1 gives 15000 ms, mode 2 gives 30000 ms and any other mode falls back to
                // 15000 ms; for example, mode 2 polls every 30 s.
                when (mode) {
                    1 -> activity.locationUpdateInterval = 15000L
                    2 -> activity.locationUpdateInterval = 30000L
                    else -> activity.locationUpdateInterval = 15000L
                }
                // Updates are stopped and restarted only if they were already running, so the new
                // interval takes effect; the restart happens only while tracking is on.
                if (activity.isLocationUpdatesStarted) {
                    activity.stopLocationUpdates()
                    if (activity.isLocationTracking) {
                        activity.startLocationUpdates()
                        return
                    }
                    return
                }
                return
            }
            11 -> {
                val fontStyle = o as Int
                // Only positive font styles are stored and applied.
                if (fontStyle > 0) {
                    activity.stampFontStyle = fontStyle
                    activity.applyStampFontStyle()
                    return
                }
                return
            }
            12 -> {
                val mapType = o as Int
                // The field is set even without a map; the safe call skips the map when it is
                // null.
                activity.mapType = mapType
                activity.mGoogleMap?.mapType = mapType
                return
            }
            13 -> {
                val unit = o as Int
                // Changing the unit only rebuilds the text from the stored Celsius and Fahrenheit
                // strings, with no new fetch.
                activity.temperatureUnit = unit
                activity.updateTemperatureText()
                return
            }
            14 -> {
                val iconUrl = o as String
                activity.weatherIconUrl = iconUrl
                val weatherIconView: ImageView? = activity.mImgStampWeatherConditions
                // The URL is stored first in any case, so case 20 can load the icon later if
                // weather is hidden now or the view is not ready.
                if (!activity.hideWeather && iconUrl.length > 0 && weatherIconView != null) {
                    // centerCrop scales the icon to fill the view and crops the overflow.
                    val options = RequestOptions().centerCrop()
                    Glide.with(activity.getActivityContext()).`as`(
                        Drawable::class.java).load(activity.weatherIconUrl)
                        .apply(options).into(weatherIconView)
                    val weatherLayout: View? = activity.mRlStampWeather
                    // The weather layout is made visible only after an icon load has been started,
                    // and only if it is not already visible.
                    if (weatherLayout != null && weatherLayout
                            .getVisibility() != View.VISIBLE
                    ) {
                        weatherLayout.setVisibility(View.VISIBLE)
                    }
                }
                return
            }
            15 -> {
                val temperature = o as String
                // Both temperature strings are kept, so a unit switch in case 13 shows either one
                // without a refetch.
                activity.temperatureCelsius = temperature
                activity.updateTemperatureText()
                return
            }
            16 -> {
                val temperature = o as String
                activity.temperatureFahrenheit = temperature
                activity.updateTemperatureText()
                return
            }
            17 -> {
                val note = o as String
                // An unchanged note skips rebuilding the text and icon, but the hidden flag,
                // background, visibility and layout below are still refreshed.
                if (activity.stampNote != note) {
                    activity.stampNote = note
                    val noteView: TextView? = activity.mTvStampNote
                    if (noteView != null) {
                        // getDimension returns pixels, which setTextSize and setTextWithIcon use
                        // below.
                        val dimension: Float = activity.getResources()
                            .getDimension(R.dimen.sp_stamp_note_text)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            TextViewCompatHelper.setAutoSize(
                                noteView)
                        }
                        // TypedValue.COMPLEX_UNIT_PX matches getDimension, since
                        // it returns pixels already scaled for density. Auto-size is set up before
                        // this on API 26 and later.
                        noteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension)
                        // The !! throws if the note icon cannot be loaded.
                        val drawable: Drawable =
                            ResourcesCompat.getDrawable(
                                activity.getActivityContext().getResources(),
                                R.mipmap.ic_note,
                                null)!!
                        activity.getResources()
                            .getDimensionPixelSize(R.dimen.stamp_info_icon_text_interval)
                        // An empty note is still written, as an empty string next to the icon.
                        if (activity.stampNote == null || activity.stampNote.length == 0) {
                            AppHelpers.setTextWithIcon(noteView,
                                "",
                                drawable,
                                dimension,
                                2)
                        } else {
                            AppHelpers.setTextWithIcon(noteView,
                                activity.stampNote,
                                drawable,
                                dimension,
                                2)
                        }
                    }
                }
                // Every info line is hidden and there is no note
                if (activity.hideDateTime && activity.hideAddress && activity.hideLatLng && activity.stampNote.length == 0) {
                    // For example, with hideDateTime, hideAddress and hideLatLng all true, an
                    // empty note gives true, while a note of "x" gives false.
                    activity.allStampInfoHidden = true
                } else {
                    activity.allStampInfoHidden = false
                }
                // allStampInfoHidden is set before updateStampBackground and updateStampInfoLayout
                // run, so both see the new value.
                activity.updateStampBackground()
                val noteView: TextView? = activity.mTvStampNote
                if (noteView != null) {
                    // GONE, rather than INVISIBLE, removes the empty note line from the layout.
                    if (activity.stampNote.length == 0) {
                        noteView.setVisibility(View.GONE)
                    } else {
                        noteView.setVisibility(View.VISIBLE)
                    }
                }
                activity.updateStampInfoLayout()
                return
            }
            18 -> {
                // The emitted value is ignored; any emission refreshes the whole stamp.
                activity.refreshStamp()
                return
            }
            19 -> {
                val enabled = o as Boolean
                // The flag is kept in memory only; this branch writes nothing to preferences.
                activity.stampBgEnabled = enabled
                activity.updateStampBackground()
                return
            }
            20 -> {
                val hide = o as Boolean
                activity.hideWeather = hide
                activity.updateWeatherVisibility()
                // When weather is hidden, only visibility is updated and no icon or fetch work is
                // done.
                if (activity.hideWeather) {
                    return
                }
                // A known icon URL means data is already present, so the icon is reloaded and the
                // temperature re-shown without a new fetch.
                if (activity.weatherIconUrl.length > 0) {
                    val weatherIconView: ImageView? = activity.mImgStampWeatherConditions
                    if (weatherIconView != null) {
                        val options = RequestOptions().centerCrop()
                        Glide.with(activity.getActivityContext()).`as`(
                            Drawable::class.java).load(activity.weatherIconUrl)
                            .apply(options).into(weatherIconView)
                        val weatherLayout: View? = activity.mRlStampWeather
                        if (weatherLayout != null && weatherLayout
                                .getVisibility() != View.VISIBLE
                        ) {
                            weatherLayout.setVisibility(View.VISIBLE)
                        }
                    }
                    val temperatureView: TextView? = activity.mTvStampWeatherTemperature
                    if (temperatureView != null) {
                        // Unit 1 shows Celsius and unit 2 shows Fahrenheit; any other unit, or an
                        // empty string, leaves the current text as it is.
                        when (activity.temperatureUnit) {
                            1 -> {
                                if (activity.temperatureCelsius.length > 0) {
                                    temperatureView.setText(activity.temperatureCelsius)
                                }
                            }
                            2 -> {
                                if (activity.temperatureFahrenheit.length > 0) {
                                    temperatureView.setText(activity.temperatureFahrenheit)
                                }
                            }
                            else -> {}
                        }
                    }
                    return
                }
                // With no icon yet, weather is fetched once. Later emissions skip the request
                // while isWeatherLoading is set.
                if (!activity.isWeatherLoading) {
                    activity.fetchWeatherInfo()
                    return
                }
                return
            }
            21 -> {
                val hide = o as Boolean
                // As in cases 22, 24 and 25, the all-hidden flag is recomputed from the four
                // conditions after the new value is stored.
                activity.hideDateTime = hide
                if (activity.hideDateTime && activity.hideAddress && activity.hideLatLng && activity.stampNote.length == 0) {
                    activity.allStampInfoHidden = true
                } else {
                    activity.allStampInfoHidden = false
                }
                activity.updateStampBackground()
                val dateTimeView: TextView? = activity.mTvStampDateTime
                if (dateTimeView != null) {
                    if (activity.hideDateTime) {
                        dateTimeView.setVisibility(View.GONE)
                    } else {
                        dateTimeView.setVisibility(View.VISIBLE)
                    }
                }
                activity.updateStampInfoLayout()
                return
            }
            22 -> {
                val hide = o as Boolean
                // This hide flag is persisted before it is stored in memory; cases 21, 24 and 25
                // write nothing to preferences.
                val sharedPreferences: SharedPreferences? = TelvoTiaApp.sharedPreferences
                if (sharedPreferences != null) {
                    SharedPrefsUtil.putBoolean(sharedPreferences,
                        "sp_key_stamp_info_hide_address",
                        hide)
                }
                activity.hideAddress = hide
                if (activity.hideDateTime && activity.hideAddress && activity.hideLatLng && activity.stampNote.length == 0) {
                    activity.allStampInfoHidden = true
                } else {
                    activity.allStampInfoHidden = false
                }
                activity.updateStampBackground()
                val addressView: TextView? = activity.mTvStampAddress
                if (addressView != null) {
                    if (activity.hideAddress) {
                        addressView.setVisibility(View.GONE)
                    } else {
                        addressView.setVisibility(View.VISIBLE)
                    }
                }
                activity.updateStampInfoLayout()
                return
            }
            23 -> {
                activity.applyStampFontStyle()
                return
            }
            24 -> {
                val hide = o as Boolean
                // The coordinates flag and the altitude flag from case 25 together decide whether
                // the whole line is hidden.
                activity.hideLongitudeLatitude = hide
                // The lat/lng line hides only when both the coordinates and the altitude are hidden.
                // Otherwise the text is rebuilt so the hidden part drops out.
                activity.hideLatLng = activity.hideLongitudeLatitude && activity.hideAltitude
                // For example, hideLongitudeLatitude true with hideAltitude false leaves
                // hideLatLng false, so the text is rebuilt with altitude only.
                if (!activity.hideLatLng) {
                    activity.updateLatLngText()
                }
                if (activity.hideDateTime && activity.hideAddress && activity.hideLatLng && activity.stampNote.length == 0) {
                    activity.allStampInfoHidden = true
                } else {
                    activity.allStampInfoHidden = false
                }
                activity.updateStampBackground()
                val latLngView: TextView? = activity.mTvStampLatLng
                if (latLngView != null) {
                    if (activity.hideLatLng) {
                        latLngView.setVisibility(View.GONE)
                    } else {
                        latLngView.setVisibility(View.VISIBLE)
                    }
                }
                activity.updateStampInfoLayout()
                return
            }
            25 -> {
                val hide = o as Boolean
                // This mirrors case 24 with the roles swapped: hiding altitude alone leaves the
                // line visible and rebuilt.
                activity.hideAltitude = hide
                activity.hideLatLng = activity.hideLongitudeLatitude && activity.hideAltitude
                if (!activity.hideLatLng) {
                    activity.updateLatLngText()
                }
                if (activity.hideDateTime && activity.hideAddress && activity.hideLatLng && activity.stampNote.length == 0) {
                    activity.allStampInfoHidden = true
                } else {
                    activity.allStampInfoHidden = false
                }
                activity.updateStampBackground()
                val latLngView: TextView? = activity.mTvStampLatLng
                if (latLngView != null) {
                    if (activity.hideLatLng) {
                        latLngView.setVisibility(View.GONE)
                    } else {
                        latLngView.setVisibility(View.VISIBLE)
                    }
                }
                activity.updateStampInfoLayout()
                return
            }
            else -> {
                // Every caseIndex outside 0 to 25, including negatives, ends here and expects an
                // Int lat/lng format.
                val format = o as Int
                // An unchanged format is ignored, so repeated emissions cost nothing.
                if (activity.latLngFormat != format) {
                    activity.latLngFormat = format
                    // A hidden line is not rebuilt now; cases 24 and 25 call updateLatLngText when
                    // the line becomes visible again, which picks up the stored format.
                    if (!activity.hideLatLng) {
                        activity.updateLatLngText()
                        return
                    }
                    return
                }
                return
            }
        }
    }
}
