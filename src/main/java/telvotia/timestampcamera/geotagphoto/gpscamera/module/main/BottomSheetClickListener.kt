/*
 * Handles a tap in a bottom-sheet dialog in one of two ways chosen by kind. Kind 0 asks
 * MainActivity to request its permissions. Any other value opens this app's system settings page
 * through the activity's result launcher. Both paths then dismiss the dialog.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetClickListener(
    private val activity: MainActivity,
    private val dialog: BottomSheetDialog,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.requestAppPermissions()
                dialog.dismiss()
            }

            else -> {
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package scheme with the app's own package name makes the settings
                        // screen open on this app.
                        data = Uri.fromParts("package", activity.packageName, null)
                    }
                activity.mResultLauncher.launch(intent)
                dialog.dismiss()
            }
        }
    }
}
