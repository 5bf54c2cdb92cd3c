/*
 * Handles a button on the no-network dialog: action 0 only dismisses it, and any other action
 * opens the device's network settings before dismissing.
 */
package app.dialog

import android.content.Intent
import android.os.Build
import android.view.View
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.NoNetworkDialog.NoNetworkDialog

class NoNetworkClickListener(
        private val noNetworkDialog: NoNetworkDialog, private val action: Int
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        noNetworkDialog.dismiss()
      }
      else -> {
        noNetworkDialog.requireContext().startActivity(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
              Intent(android.provider.Settings.ACTION_WIFI_SETTINGS)
            } else {
              Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS)
            }
        )
        noNetworkDialog.dismiss()
      }
    }
  }
}
