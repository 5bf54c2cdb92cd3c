/*
 * Applies LiveData emissions to GpsActivity. The type chosen at construction decides how the value
 * is cast and which preference, activity field and views are updated. Types 0, 1 and 4 also save
 * the value in shared preferences.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import android.view.View

import androidx.lifecycle.Observer

import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R

import utils.MapTypeNames
import prefs.SharedPrefsUtil

// One observer class shared by several LiveData sources; `type` selects which one it handles.
class GpsStateObserver(
    private val activity: GpsActivity,
    private val type: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The value must be a Boolean for this type. Any other type throws
                // ClassCastException.
                val hideAddress = value as Boolean
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putBoolean(it, "sp_key_stamp_info_hide_address", hideAddress)
                }
                activity.isTopSwitchOff = hideAddress
                // The switch shows "off" while the address is hidden.
                if (hideAddress) {
                    activity.imgTopSwitch?.setImageResource(R.mipmap.ic_switch_off)
                } else {
                    activity.imgTopSwitch?.setImageResource(R.mipmap.ic_switch_on)
                }
                return
            }

            1 -> {
                val format = value as Int
                // Zero or negative formats are ignored, so nothing is stored or redrawn for them.
                if (format > 0) {
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(it, "sp_key_stamp_info_address_format_type", format)
                    }
                    activity.addressFormat = format
                    activity.refreshAddressDisplay()
                }
                return
            }

            2 -> {
                val mapTypeInt = value as Int
                activity.mapType = mapTypeInt
                activity.googleMap?.setMapType(mapTypeInt)
                // The label is built from the mapType just stored, so it matches the map.
                activity.tvMapType?.setText(MapTypeNames.getMapTypeName(activity.activityContext, activity.mapType))
                return
            }

            3 -> {
                // The value is not used. Any emission only redraws the address.
                val changeCount = value as Int?
                activity.refreshAddressDisplay()
                return
            }

            4 -> {
                val freq = value as Int
                activity.updateFrequencyMode = freq
                TelvoTiaApp.sharedPreferences?.let {
                    SharedPrefsUtil.putInt(
                        it,
                        "sp_key_address_update_frequency_type",
                        freq
                    )
                }
                activity.updateFrequencyText()
                // Mode 2 gives a 30000 ms interval. Mode 1 and any other value give 15000 ms.
                when (activity.updateFrequencyMode) {
                    1 -> activity.updateIntervalMillis = 15000L
                    2 -> activity.updateIntervalMillis = 30000L
                    else -> activity.updateIntervalMillis = 15000L
                }
                // Updates are restarted only after the first fix, so the new interval takes
                // effect. They start again only while canRequestLocation is true.
                if (!activity.isFirstLocation) {
                    activity.stopLocationUpdates()
                    if (activity.canRequestLocation) {
                        activity.startCurrentLocation()
                    }
                }
                return
            }

            else -> {
                // This branch covers every type other than 0 to 4. A false value is ignored, so
                // this observer can show the panel but never hides it.
                val show = value as Boolean
                if (show) {
                    // The shown flag is set only if the panel view exists.
                    activity.clAddressSettings?.let {
                        it.visibility = View.VISIBLE
                        activity.isAddressSettingsShown = true
                    }
                }
                return
            }
        }
    }
}
