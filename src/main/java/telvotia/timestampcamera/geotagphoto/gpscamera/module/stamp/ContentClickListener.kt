/*
 * Dispatches taps on the stamp content options, using the index fixed at construction. It either
 * asks the view model to show a panel or tips, or flips a hide flag and stores the new state in
 * shared preferences so that it persists.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import util.saveBoolean

class ContentClickListener(
    private val fragment: ContentFragment,

    private val index:Int
) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Indices 0, 2, 4 and 5 only post true to a show trigger, and 1 and 3 toggle a flag. Any
        // other index, including a negative one, opens the weather panel.
        when (index) {
            0 -> {
                fragment.getStampViewMode().showNotePanel.postValue(true)
            }
            1 -> {
                // Only true counts as hidden, so a null value is treated as shown and the first
                // tap hides. The preference write is skipped when TelvoTiaApp.sharedPreferences is
                // null, but the LiveData value still changes.
                if (fragment.getStampViewMode().isAltitudeHidden.value == true) {
                    fragment.getStampViewMode().isAltitudeHidden.postValue(false)
                    TelvoTiaApp.sharedPreferences?.saveBoolean("sp_key_stamp_info_hide_altitude",
                        false)
                }
                else {
                    fragment.getStampViewMode().isAltitudeHidden.postValue(true)
                    TelvoTiaApp.sharedPreferences?.saveBoolean("sp_key_stamp_info_hide_altitude",
                        true)
                }
            }
            2 -> {
                fragment.getStampViewMode().showDatePanel.postValue(true)
            }
            3 -> {
                // Same toggle pattern as altitude, stored under its own preference key.
                if (fragment.getStampViewMode().isGoogleMapHidden.value == true) {
                    fragment.getStampViewMode().isGoogleMapHidden.postValue(false)
                    TelvoTiaApp.sharedPreferences?.saveBoolean("sp_key_stamp_info_hide_google_map", false)
                }
                else {
                    fragment.getStampViewMode().isGoogleMapHidden.postValue(true)
                    TelvoTiaApp.sharedPreferences?.saveBoolean("sp_key_stamp_info_hide_google_map",
                        true)
                }
            }

            4 -> {
                fragment.getStampViewMode().showLongitudeLatitudePanel.postValue(true)
            }
            5 -> {
                fragment.getStampViewMode().showGpsTips.postValue(true)
            }
            else -> {
                fragment.getStampViewMode().showWeatherPanel.postValue(true)
            }
        }
    }
}
