/*
 * Handles taps on the stamp screen by posting values to LiveData on the activity's stamp view
 * model, with mode choosing which one, while the observers of those values do the UI work.
 * postValue hands the change to the main thread later rather than applying it inside onClick.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View

class StampClickListener(
    val activity: StampActivity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Modes 0 and 1 close the setting panel, 2 closes the edit panel, and 5 and every other
        // value close the option panel; mode 3 clears the note selection by posting an empty
        // string.
        when (mode) {
            0 -> {
                activity.getStampViewModel().showSettingPanel.postValue(false)
                return
            }
            1 -> {
                activity.getStampViewModel().showSettingPanel.postValue(false)
                return
            }
            2 -> {
                activity.getStampViewModel().showEditPanel.postValue(false)
                return
            }
            3 -> {
                activity.getStampViewModel().noteSelected.postValue("")
                return
            }
            4 -> {
                // 切换经纬度隐藏状态
                if (activity.hideLongitudeLatitude) {
                    activity.getStampViewModel().hideLongitudeLatitude.postValue(false)
                } else {
                    activity.getStampViewModel().hideLongitudeLatitude.postValue(true)
                }
                return
            }
            5 -> {
                activity.getStampViewModel().showOptionPanel.postValue(false)
                return
            }
            else -> {
                activity.getStampViewModel().showOptionPanel.postValue(false)
                return
            }
        }
    }
}
