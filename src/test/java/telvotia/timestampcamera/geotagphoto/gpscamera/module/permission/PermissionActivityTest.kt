package telvotia.timestampcamera.geotagphoto.gpscamera.module.permission

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class PermissionActivityTest {

    /** Grants what the last request asked for and hands the result back, as the system does. */
    private fun grantLastRequest(activity: PermissionActivity, expected: Array<String>) {
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(expected, request.requestedPermissions)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
    }

    @Test
    fun allowAllRequestsEachPermissionInTurnThenOpensTheCameraScreen() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.rl_button_allow).performClick()

        grantLastRequest(activity, arrayOf(Manifest.permission.CAMERA))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.img_item_camera_selected).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)

        grantLastRequest(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        grantLastRequest(activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO))

        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
