/*
 * Each callback re-reads the three grants from the system and writes each result straight into a
 * public flag on the owning PermissionActivity, so that activity must expose those flags and the
 * six image views as writable, already-bound fields. Each permission drives one pair of images,
 * and the pair always shows exactly one of its two. Only after all three flags are refreshed does
 * it decide whether to move on.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.util.AppHelpers

// Updates the camera, location and storage indicators and continues once all three are granted.
class PermissionCallback(private val activity: PermissionActivity) : ActivityResultCallback<ActivityResult> {
    /**
     * The ActivityResult itself is never read, so a grant made on another screen is picked up even
     * when that screen returns a cancelled result.
     */
    override fun onActivityResult(result: ActivityResult) {
        activity.cameraGranted = ContextCompat.checkSelfPermission(
                activity.activityContext,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        activity.m_imgCameraSwitch.visibility = if (activity.cameraGranted) View.GONE else View.VISIBLE
        activity.m_imgCameraSelected.visibility = if (activity.cameraGranted) View.VISIBLE else View.GONE

        activity.gpsGranted = ContextCompat.checkSelfPermission(
                activity.activityContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        activity.m_imgGpsSwitch.visibility = if (activity.gpsGranted) View.GONE else View.VISIBLE
        activity.m_imgGpsSelected.visibility = if (activity.gpsGranted) View.VISIBLE else View.GONE

        // Storage goes through AppHelpers.hasMediaPermissions instead of one checkSelfPermission
        // call, so this flag follows whatever that helper checks.
        activity.storageGranted = AppHelpers.hasMediaPermissions(activity.activityContext)
        activity.m_imgStorageSwitch.visibility = if (activity.storageGranted) View.GONE else View.VISIBLE
        activity.m_imgStorageSelected.visibility = if (activity.storageGranted) View.VISIBLE else View.GONE

        // While any flag is false the activity stays put, and the next result from the launcher
        // runs the whole check again.
        if (activity.cameraGranted && activity.gpsGranted && activity.storageGranted) {
            activity.proceedToNextPage()
        }
    }
}
