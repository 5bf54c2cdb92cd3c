/*
 * Handles taps on the rows of the update-frequency popup: actionId 0 sets the view model's
 * updateFrequency to 1, any other id sets it to 2, and the popup is then dismissed.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import android.view.View
import android.widget.PopupWindow

class PopupSelectClickListener(
    val activity: StampActivity,
    val popupWindow: PopupWindow,
    val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionId) {
            0 -> {
                val updateFrequency = activity.viewModel.updateFrequency.value
                // Posts only when the value would change, and a null value counts as a change.
                if (updateFrequency == null || updateFrequency != 1) {
                    activity.viewModel.updateFrequency.postValue(1)
                }
                popupWindow.dismiss()
            }

            else -> {
                val updateFrequency = activity.viewModel.updateFrequency.value
                if (updateFrequency == null || updateFrequency != 2) {
                    activity.viewModel.updateFrequency.postValue(2)
                }
                popupWindow.dismiss()
            }
        }
    }

}
