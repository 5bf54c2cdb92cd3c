/*
 * Turns taps on the permission screen into runtime permission requests. Actions 0, 1 and 2 each
 * request one permission and clear allowTapped, so their results are not chained into further
 * requests. Any other action sets allowTapped and requests the first missing permission in the
 * order camera, GPS, storage, or moves on if none is missing.
 * PermissionActivity.onRequestPermissionsResult then continues the chain.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.permission

import android.Manifest.permission
import android.view.View

import androidx.core.app.ActivityCompat

class PermissionClickListener(private val activity: PermissionActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Cleared so the result of this single request updates only its own row and does
                // not chain on.
                activity.allowTapped = false
                if (!activity.cameraGranted) {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission.CAMERA), activity.CAMERA_PERMISSION_TYPE)
                }
            }

            1 -> {
                activity.allowTapped = false
                if (!activity.gpsGranted) {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION), activity.GPS_PERMISSION_TYPE)
                }
            }

            2 -> {
                activity.allowTapped = false
                if (!activity.storageGranted) {
                    activity.requestStoragePermission()
                }
            }

            else -> {
                // Set before requesting so the result handler chains on. For example, with camera
                // held and GPS missing, location is requested here and its grant then triggers the
                // storage request.
                activity.allowTapped = true
                if (!activity.cameraGranted) {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission.CAMERA), activity.CAMERA_PERMISSION_TYPE)
                } else if (!activity.gpsGranted) {
                    ActivityCompat.requestPermissions(activity, arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION), activity.GPS_PERMISSION_TYPE)
                } else if (!activity.storageGranted) {
                    activity.requestStoragePermission()
                } else {
                    activity.proceedToNextPage()
                }
            }
        }
    }
}
