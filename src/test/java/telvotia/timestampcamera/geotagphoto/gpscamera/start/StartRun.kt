package telvotia.timestampcamera.geotagphoto.gpscamera.start

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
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
import org.robolectric.annotation.GraphicsMode
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.permission.PermissionActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.splash.SplashActivity
import java.io.File

/**
 * Boots TelvoTiaApp and SplashActivity, follows each activity a screen starts, and writes a PNG and
 * the shown texts of every screen reached. On the permission screen it does what a user and the
 * system's permission dialog would: taps "Allow all" and grants each request.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartRun {
    private val out = File("target/screens").apply { mkdirs() }
    private var count = 0

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        capture(activity)
        repeat(8) {
            if (activity is PermissionActivity) grantAll(activity)
            val next: Intent = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.packageName == activity.packageName } ?: return
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
            idle()
            capture(activity)
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))

    private fun grantAll(activity: PermissionActivity) {
        activity.findViewById<View>(R.id.rl_button_allow).performClick()
        repeat(3) {
            val dialog = shadowOf(activity).nextStartedActivityForResult ?: return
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

    private fun capture(activity: Activity) {
        val root = activity.window.decorView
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
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }
}
