/*
 * Checks where the splash screen leads: with no runtime permissions granted it opens
 * PermissionActivity, and with camera and fine location granted it opens MainActivity. Both tests
 * share one helper that builds the splash, idles the main looper so it can move on, and returns
 * the class of the activity it started.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.splash

import android.Manifest
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.MainActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.permission.PermissionActivity

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun nextScreen(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The stand-in ad fills on the next main-looper turn; the ad result moves the splash on.
        shadowOf(Looper.getMainLooper()).idle()
        // The splash must finish itself once it hands over.
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun withoutGrantsTheSplashOpensThePermissionScreen() {
        assertEquals(PermissionActivity::class.java.name, nextScreen())
    }

    @Test
    fun withCameraAndLocationTheSplashOpensTheCameraScreen() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        assertEquals(MainActivity::class.java.name, nextScreen())
    }
}
