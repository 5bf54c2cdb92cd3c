/*
 * Resets the stamp screen after a popup closes. Id 0 restores the update-frequency arrow and
 * clears its showing flag, and any other id does the same for the date-format popup, so the
 * matching tap can open it again.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.widget.PopupWindow
import telvotia.timestampcamera.geotagphoto.gpscamera.R

class StampDismissListener(val activity: StampActivity, val actionId: Int) :
    PopupWindow.OnDismissListener {
    override fun onDismiss() {
        when (actionId) {
            0 -> {
                activity.updateFrequencyArrowImage?.setImageResource(R.mipmap.ic_down_arrow)
                activity.isUpdateFrequencyPopupShowing = false
            }

            else -> {
                if (activity.ymdArrowImage != null)
                    activity.ymdArrowImage!!.setImageResource(R.mipmap.ic_arrow_up_yellow)
                activity.isDatePopupShowing = false
            }
        }
    }

}
