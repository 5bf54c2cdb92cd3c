/*
 * Sets up the host a camera-screen test needs and drives the activity. prepareHost grants camera,
 * audio and fine location, then installHost registers the media provider and a fresh GPS fix.
 * create and show split the activity lifecycle so tests can stub things in between. await polls a
 * condition while advancing the main looper.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import com.android.providers.media.MediaProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** What the camera-screen tests share: the host's part (permissions, media provider, GPS fix). */
object CameraScreen {
    /**
     * These are the coordinates that tests compare the stamp text, the map and the EXIF against.
     */
    const val LATITUDE = 48.8584
    const val LONGITUDE = 2.2945

    fun prepareHost() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION
        )
        installHost()
    }

    /** The media provider and a GPS fix, without granting anything (the start run grants on its screen). */
    fun installHost() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(MediaProvider::class.java, "media")
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This is the last known location on an enabled GPS provider, so any read of it gets this
        // fix at once.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = LATITUDE
            longitude = LONGITUDE
            altitude = 35.0
            time = System.currentTimeMillis()
            // Both the wall time and the elapsed time are set to now, so the fix has an age of
            // zero by either clock.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * The system's delete-consent dialog for the request the activity launched last: confirming deletes
     * its items through the provider and answers RESULT_OK; cancelling deletes nothing.
     */
    fun answerDeleteRequest(activity: Activity, confirm: Boolean) {
        val request = shadowOf(activity).lastIntentSenderRequest
        val consent = shadowOf(activity).nextStartedActivity
        check(consent.action == MediaProvider.ACTION_DELETE_REQUEST) { "no delete request: $consent" }
        val items = consent.clipData!!
        // Items are deleted only on confirm, one for each clip entry, before the result is
        // delivered.
        if (confirm) for (i in 0 until items.itemCount) activity.contentResolver.delete(items.getItemAt(i).uri, null, null)
        // The result carries the request code of the last IntentSender request, so the activity
        // can match it to its launch.
        shadowOf(activity).callOnActivityResult(request.requestCode, if (confirm) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Created but not started, so a test can set the host up first. */
    fun create(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).create()

    /**
     * After visible, this runs 300 ms of looper time so that posted and delayed start-up work is
     * done.
     */
    fun show(controller: ActivityController<MainActivity>): MainActivity =
        controller.start().postCreate(null).resume().visible().get().also { idle(300) }

    fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Idles the main looper, giving background work time, until done() holds (or about 10 s pass). */
    fun await(done: () -> Boolean): Boolean {
        // There are 200 rounds, each with 50 ms of looper time and 20 ms of real sleep: about 10 s
        // on the looper clock and 4 s of wall time.
        repeat(200) {
            if (done()) return true
            idle(50)
            Thread.sleep(20)
        }
        return done()
    }
}
