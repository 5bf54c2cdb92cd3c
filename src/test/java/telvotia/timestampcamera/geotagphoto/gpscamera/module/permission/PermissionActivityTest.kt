/*
 * Walks through the permission screen's Allow All flow. Each request the activity makes is checked
 * for the permissions it asks for, granted on the app, and answered with the result the system
 * dialog would send. The next request follows from that answer. After the third grant, the camera
 * screen must be the only app screen that has started.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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

    /** Grants what the last request asked for and answers it as the system's permission dialog does. */
    private fun grantLastRequest(activity: PermissionActivity, expected: Array<String>) {
        val request = shadowOf(activity).lastRequestedPermission
        // The request must name exactly these permissions, in this order.
        assertArrayEquals(expected, request.requestedPermissions)
        // Granting on the app keeps later permission checks consistent with the answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val dialog = shadowOf(activity).nextStartedActivityForResult.intent
        // In the result intent, names and results are parallel arrays, and every entry is granted
        // here.
        shadowOf(activity).receiveResult(
            dialog, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                    IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        )
    }

    @Test
    fun allowAllRequestsEachPermissionInTurnThenOpensTheCameraScreen() {
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.rl_button_allow).performClick()

        grantLastRequest(activity, arrayOf(Manifest.permission.CAMERA))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.img_item_camera_selected).visibility)
        // With only the camera granted, no app screen has started yet.
        assertEquals(emptyList<String>(), screensStarted(activity))

        // From Android 12 precise location is asked for together with approximate.
        grantLastRequest(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
        grantLastRequest(activity, arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO))

        // Each screensStarted call drains the started-activity queue until it returns null, so
        // this list holds only the starts since the previous call.
        assertEquals(listOf(MainActivity::class.java.name), screensStarted(activity))
    }

    /** The app's own screens started so far (the system's permission dialogs left out). */
    private fun screensStarted(activity: PermissionActivity): List<String> =
        generateSequence { shadowOf(activity).nextStartedActivity }
            .mapNotNull { it.component?.className }
            .filter { it.startsWith("telvotia.") }
            .toList()
}
