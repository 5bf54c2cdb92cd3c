/*
 * Walks the app from launch under Robolectric and records every screen it reaches. start boots the
 * splash, follows at most eight hand-offs, each time taking the first started intent that names
 * this app's package, and tours the camera screen if the walk ends there. open builds each
 * activity with its geocoder answering a fixed address, lets background loads settle and calls
 * capture, which numbers the screen and writes its drawn bitmap and visible texts. Waits go
 * through await, which mixes main-looper time with real sleeps so work on other threads can
 * finish.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Address
import android.media.MediaFormat
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaCodec
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gps.GpsActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.CameraScreen
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.MainActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.permission.PermissionActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.splash.SplashActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.StampActivity
import weather.standin.WeatherServer
import java.io.File
import java.util.Locale

/**
 * Boots TelvoTiaApp and SplashActivity, follows each activity a screen starts, and writes a PNG and
 * the shown texts of every screen reached. On the permission screen it does what a user and the
 * system's permission dialog would: taps "Allow all" and grants each request. On the camera screen it
 * takes a photo, records a short video, and opens the settings, stamp, GPS, preview and gallery screens;
 * it deletes the video from the camera's preview and the photo from a gallery tile's preview, confirming
 * the system's delete dialog.
 * The host's part: the media provider, a GPS fix and its address, the weather stand-in, an AAC encoder.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartRun {
    /**
     * Shots go under target/screens, relative to the working directory; mkdirs makes the folder if
     * it is absent.
     */
    private val out = File("target/screens").apply { mkdirs() }
    /**
     * Bumped before each capture, so files sort in visiting order: the splash is written as
     * 01-SplashActivity.
     */
    private var count = 0
    private val address = Address(Locale.US).apply { setAddressLine(0, "5 Avenue Anatole France, 75007 Paris, France") }

    @Test
    fun start() {
        CameraScreen.installHost()
        // The codec takes 8192-byte input and output buffers and copies each input buffer to the
        // output unchanged, so recording has an AAC encoder to use.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
        // Stopped in the finally block, so a failure in any step still stops it.
        val weather = WeatherServer.start()
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            idle()
            capture(activity)
            // At most eight hand-offs, so screens that keep starting one another cannot loop
            // forever; the walk also stops when a screen starts nothing in this package.
            for (step in 1..8) {
                if (activity is PermissionActivity) grantAll(activity)
                // Started intents are drained oldest first until one names this package; intents
                // for other packages are consumed and skipped, and none left ends the walk.
                val next: Intent = generateSequence { shadowOf(activity).nextStartedActivity }
                    .firstOrNull { it.component?.packageName == activity.packageName } ?: break
                activity = open(next)
            }
            (activity as? MainActivity)?.let { tour(it) }
        } finally {
            weather.stop()
        }
    }

    /** Starts the screen an intent names, with the host's geocoder answering the address. */
    private fun open(intent: Intent): Activity {
        // asSubclass throws if the named class is not an Activity.
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(type, intent).create()
        // The geocoder's answer is set right after create, before start and resume, so the first
        // address lookup already gets it.
        when (val created = controller.get()) {
            is MainActivity -> shadowOf(created.mGeocoder).setFromLocation(listOf(address))
            is GpsActivity -> shadowOf(created.mGeocoder).setFromLocation(listOf(address))
            is StampActivity -> shadowOf(created.mGeocoder).setFromLocation(listOf(address))
        }
        // start, postCreate(null), resume and visible finish what setup() would do, so the window
        // is attached and can be drawn.
        val activity = controller.start().postCreate(null).resume().visible().get()
        settle()
        capture(activity)
        return activity
    }

    /** What a user does on the camera screen, each step's screen written. */
    private fun tour(main: MainActivity) {
        // Waits for a location fix, a bound image capture and a shown temperature; await gives up
        // quietly after about 4 s, so a missed condition does not stop the tour.
        await { main.hasLocation && main.imageCapture != null && main.mTvStampWeatherTemperature?.text?.isNotEmpty() == true }
        capture(main)
        main.findViewById<View>(R.id.main_img_capture).performClick()
        // The shot counts as done once the first flag is true and the second false.
        await { main.hasLatestMedia && !main.isTakingPhoto }
        settle()
        capture(main)

        main.findViewById<View>(R.id.main_tv_mode_video).performClick()
        // Waits until cameraMode equals 2 and binding has finished; the same shutter button then
        // starts and stops recording.
        await { main.cameraMode == 2 && !main.isBindingCamera }
        val shutter = main.findViewById<View>(R.id.main_img_capture)
        shutter.performClick()
        // Stops once recordTime reaches 1000 or await's time runs out, whichever comes first.
        await { main.recordTime >= 1000 }
        capture(main)
        shutter.performClick()
        idle()
        main.findViewById<View>(R.id.main_tv_mode_photo).performClick()
        settle()
        capture(main)

        // Each button's screen is opened, captured and finished at once; a button that starts
        // nothing is skipped.
        for (button in listOf(R.id.main_img_top_setting, R.id.main_ll_bottom_stamp, R.id.main_ll_bottom_gps)) {
            main.findViewById<View>(button).performClick()
            shadowOf(main).nextStartedActivity?.let { open(it).finish() }
        }
        main.findViewById<View>(R.id.main_img_bottom_gallery).performClick()
        // The gallery button is expected to start a preview for a result; if it starts none, the
        // tour ends here.
        val preview = shadowOf(main).nextStartedActivityForResult?.let { open(it.intent) } ?: return
        deleteShown(preview)
        // If the preview has no gallery button, no start is recorded and the tour ends.
        preview.findViewById<View>(R.id.rl_preview_gallery_external)?.performClick()
        val gallery = shadowOf(preview).nextStartedActivity?.let { open(it) } ?: return
        // The remaining tile's preview: deleting its only item closes it, and the gallery reloads.
        gallery.findViewById<ViewGroup>(R.id.grid_item_photo_info_photos)?.getChildAt(0)?.performClick()
        idle()
        val tile = shadowOf(gallery).nextStartedActivityForResult ?: return
        val last = open(tile.intent)
        deleteShown(last)
        // The finished preview's result is handed to the gallery by hand, against its request
        // intent, so the gallery reloads.
        shadowOf(gallery).receiveResult(tile.intent, shadowOf(last).resultCode, shadowOf(last).resultIntent)
        settle()
        capture(gallery)
    }

    /** Taps Delete on a preview and confirms the system's dialog as a user would. */
    private fun deleteShown(preview: Activity) {
        preview.findViewById<View>(R.id.rl_preview_del_external).performClick()
        CameraScreen.answerDeleteRequest(preview, confirm = true)
        settle()
        // A preview that finished itself after the delete is not captured.
        if (!preview.isFinishing) capture(preview)
    }

    /** About 4 s of the main looper and background work, for loads that nothing waits on. */
    private fun settle() = await { false }

    /**
     * Five seconds of looper time in one go; unlike await, it gives other threads no real time.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))

    /** Idles the main looper, giving background work time, until done() holds (or about 4 s pass). */
    private fun await(done: () -> Boolean) {
        // 80 rounds of 50 ms looper time and 20 ms real sleep come to 4 s of looper time and 1.6 s
        // of wall clock, ending early once done() holds; it never fails on timeout.
        repeat(80) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun grantAll(activity: PermissionActivity) {
        activity.findViewById<View>(R.id.rl_button_allow).performClick()
        // At most three rounds: each takes the next request the screen started for a result,
        // grants its permission names to the app and answers OK with PERMISSION_GRANTED for each;
        // no further request ends the loop.
        repeat(3) {
            val dialog = shadowOf(activity).nextStartedActivityForResult ?: return
            // The reply carries the same names and one result per name under these platform extra
            // keys, as the system dialog would send them.
            val asked = dialog.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: return
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked)
            shadowOf(activity).receiveResult(
                dialog.intent, Activity.RESULT_OK,
                Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        IntArray(asked.size) { PackageManager.PERMISSION_GRANTED })
            )
            idle()
        }
    }

    /**
     * Native graphics mode lets draw produce real pixels; a root of zero size gets only the text
     * file.
     */
    private fun capture(activity: Activity) {
        val root = activity.window.decorView
        // Names look like 03-MainActivity: the counter padded to two digits, then the class's
        // simple name.
        val name = "%02d-%s".format(++count, activity.javaClass.simpleName)
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val texts = mutableListOf<String>()
        collectTexts(root, texts)
        File(out, "$name.txt").writeText(texts.joinToString("\n"))
        println("screen $name: ${texts.joinToString(" | ")}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // Only views marked VISIBLE are read, so a hidden group hides all its children; blank
        // texts are skipped.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
