/*
 * Exercises the camera screen's shutter, its saved settings and its behaviour without camera
 * permission. The photo test finds the saved file through the media provider's row under
 * DCIM/GPSMap_Camera/ and reads its EXIF. It then decodes the file and compares pixels against the
 * test frame colour, working out from the on-screen views where the stamp's info block lands in
 * the photo. Native graphics mode is on so that the decoded photo holds real pixels.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.StandInCamera
import androidx.exifinterface.media.ExifInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import org.robolectric.annotation.GraphicsMode
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import utils.DimenUtils
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Before
    fun setUp() = CameraScreen.prepareHost()

    /**
     * Returns the _data path of the first photo row under DCIM/GPSMap_Camera/, or null while there
     * is none.
     */
    private fun savedPhotoPath(activity: MainActivity): String? =
        activity.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA),
            "${MediaStore.MediaColumns.RELATIVE_PATH} = ?", arrayOf("DCIM/GPSMap_Camera/"), null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }

    /**
     * Each channel may differ by up to 15.
     */
    private fun near(color: Int, expected: Int) =
        abs(Color.red(color) - Color.red(expected)) < 16 && abs(Color.green(color) - Color.green(expected)) < 16 &&
            abs(Color.blue(color) - Color.blue(expected)) < 16

    @Test
    fun shutterSavesThePhotoWithTheStampAndGpsExif() {
        val activity = CameraScreen.show(CameraScreen.create())
        assertTrue(CameraScreen.await { activity.hasLocation && activity.imageCapture != null })

        activity.findViewById<View>(R.id.main_img_capture).performClick()
        // Waits until a saved file exists and carries EXIF coordinates.
        assertTrue(CameraScreen.await { savedPhotoPath(activity)?.let { ExifInterface(it).latLong != null } == true })
        val path = savedPhotoPath(activity)!!
        val latLong = ExifInterface(path).latLong!!
        assertEquals(CameraScreen.LATITUDE, latLong[0], 1e-4)
        assertEquals(CameraScreen.LONGITUDE, latLong[1], 1e-4)
        assertTrue(path.contains("/DCIM/GPSMap_Camera/"))
        assertTrue(!activity.isTakingPhoto)

        // The frame away from the stamp is the camera's; inside the stamp's info block it is the
        // frame under the stamp's translucent black.
        val photo = BitmapFactory.decodeFile(path)
        // Ten pixels down the centre column lies away from the stamp, so it shows the plain frame
        // colour.
        assertTrue(near(photo.getPixel(photo.width / 2, 10), StandInCamera.TEST_FRAME_COLOR))
        val stamp = activity.mRlStampInfoAll
        val info = activity.mRlStampBaseInfo
        // This is the view-to-photo scale: a 1080 px photo under a 540 px wide stamp view gives 2.
        val scale = photo.width.toFloat() / stamp.width
        // The bottom margin is scaled only when the photo is smaller than the view.
        val margin = DimenUtils.getDimension(activity, R.dimen.stamp_info_bottom).let { if (scale < 1f) it * scale else it }
        // Two pixels inside the info block's right edge, converted to photo pixels.
        val x = ((info.right - 2) * scale).toInt()
        // Photo height minus the margin minus the scaled stamp height gives the stamp's top, and
        // the scaled middle of the info block is added to that. For example, 1920 - 40 - 300*2 +
        // (20+120)/2*2 = 1420.
        val y = (photo.height - margin - stamp.height * scale + (info.top + info.bottom) / 2f * scale).toInt()
        val f = StandInCamera.TEST_FRAME_COLOR
        // Black at 40% opacity leaves 60% of each channel, so a red of 200 becomes 120.
        val under = Color.rgb((Color.red(f) * 0.6).toInt(), (Color.green(f) * 0.6).toInt(), (Color.blue(f) * 0.6).toInt())
        assertTrue("stamp pixel ${Integer.toHexString(photo.getPixel(x, y))}", near(photo.getPixel(x, y), under))
        assertTrue(activity.hasLatestMedia)
    }

    @Test
    fun flashAndRatioChoicesSurviveARestart() {
        val first = CameraScreen.create()
        val activity = CameraScreen.show(first)
        activity.findViewById<View>(R.id.main_rl_top_flash).performClick()
        activity.findViewById<View>(R.id.main_tv_flash_on).performClick()
        activity.findViewById<View>(R.id.main_ll_set_ratio).performClick()
        // Idles so that the clicks' posted work runs before the first activity is destroyed.
        CameraScreen.idle(100)
        first.pause().stop().destroy()

        // A new activity must read the choices back from storage, not from the old instance.
        val again = CameraScreen.show(CameraScreen.create())
        assertTrue(CameraScreen.await { again.imageCapture != null })
        assertEquals(ImageCapture.FLASH_MODE_ON, again.photoFlashMode)
        assertEquals(ImageCapture.FLASH_MODE_ON, again.imageCapture!!.flashMode)
        // Scale type 2 goes with the 16:9 label.
        assertEquals(2, again.scaleType)
        assertEquals("16:9", again.ratioTextView!!.text.toString())
    }

    @Test
    fun withoutTheCameraTheZoomBarIsSafeAndTheSheetComesBackFromSettings() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA)
        // Asked before and no rationale: the sheet's button opens the app's settings.
        TelvoTiaApp.sharedPreferences!!.edit().putBoolean("sp_key_main_camera_permission_asked", true).commit()
        val activity = CameraScreen.show(CameraScreen.create())
        // Moving the zoom bar while no camera is bound must not throw.
        activity.mSeekBarZoomInfoRatio!!.progress = 50
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.permission_rl_button_grant_permission).performClick()
        // The settings screen was started for a result, and answering it as cancelled stands for
        // returning without a grant.
        val settings = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        CameraScreen.idle(100)
        val again = ShadowDialog.getLatestDialog()
        // A new sheet that is showing proves the screen asked again after the return.
        assertTrue(again !== sheet && again.isShowing)
    }
}
