/*
 * Handles taps on the fixed rows of the update-frequency and address-format popups. Each row posts
 * its value to StampViewModel LiveData only when it differs from the current one, then dismisses
 * the popup, which fires that popup's GpsDismissListener.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gps

import android.view.View
import android.widget.PopupWindow

class GpsPopupClickListener(val activity: GpsActivity, val popupWindow: PopupWindow,
                            val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // 选择更新频率15
                val previousValue = activity.getStampViewModel().addressUpdateFrequency.value
                // A null value counts as different, so the first choice is always posted.
                if (previousValue == null || previousValue != 1) {
                    activity.getStampViewModel().addressUpdateFrequency.postValue(1)
                }
                popupWindow.dismiss()
            }
            1 -> {
                // 选择更新频率30
                val previousValue = activity.getStampViewModel().addressUpdateFrequency.value
                if (previousValue == null || previousValue != 2) {
                    activity.getStampViewModel().addressUpdateFrequency.postValue(2)
                }
                popupWindow.dismiss()
            }
            else -> {
                // 选择默认地址格式
                if (activity.addressFormat != 1) {
                    // The comparison reads the activity's addressFormat, not the view model's
                    // LiveData.
                    activity.getStampViewModel().addressFormat.postValue(1)
                }
                popupWindow.dismiss()
            }
        }
    }
}
