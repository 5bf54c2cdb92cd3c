/*
 * Restores the GpsActivity popup state when a popup closes: id 0 is the map type, 1 the update
 * frequency, and any other value the address format. The id picks which arrow points down again
 * and which showing flag is cleared, so GpsActionClickListener can open that popup again.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import android.widget.PopupWindow

import telvotia.timestampcamera.geotagphoto.gpscamera.R

class GpsDismissListener(val activity: GpsActivity, val actionId: Int) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (actionId) {
            0 -> {
                activity.imgMapTypeArrow?.setImageResource(R.mipmap.ic_arrow_down)
                activity.isMapTypePopupShowing = false
            }
            1 -> {
                activity.mTvAddressSettingUpdateFrequencyArrow?.setImageResource(R.mipmap.ic_down_arrow)
                activity.isUpdateFrequencyPopupShowing = false
            }
            else -> {
                activity.imgAddressContentIcon?.setImageResource(R.mipmap.ic_arrow_down)
                activity.isAddressFormatPopupShowing = false
            }
        }
    }
}
