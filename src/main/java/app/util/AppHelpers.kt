/*
 * Stand-alone static helpers, callable from Java through @JvmStatic: permission checks against a
 * passed context or the application's stored one, an intent for the app's settings page, TextView
 * setup, and the notes database held by the application class.
 */
package app.util

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.text.AutoSizeLayoutListener
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp

/** The app's small helpers for permissions, settings and the notes database. */
object AppHelpers {

    /** The system screen with this app's details, where its permissions can be granted. */
    @JvmStatic
    fun appDetailsIntent(context: Context): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /** Whether the media (Android 13+) or storage permissions are granted. */
    @JvmStatic
    fun hasMediaPermissions(context: Context): Boolean {
        // Android 13 split storage reading into per-media permissions, so the set checked depends
        // on the running version.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /** Opens this app's details in the system settings. */
    @JvmStatic
    fun openAppDetails(context: Context) {
        // NEW_TASK lets this start from a context that is not an activity.
        context.startActivity(appDetailsIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The notes database that TelvoTiaApp opened. */
    @JvmStatic
    fun notesDatabase(): NoteDbHelper = TelvoTiaApp.dbHelper!!

    /**
     * Shows the text in the view at textSize (px) on at most maxLines lines; once laid out, text
     * that does not fit is shrunk (app.text.AutoSizeLayoutListener).
     */
    @JvmStatic
    fun setAutoSizeText(textSize: Float, maxLines: Int, textView: TextView, text: String) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        textView.maxLines = maxLines
        textView.text = text
        textView.viewTreeObserver.addOnGlobalLayoutListener(
            AutoSizeLayoutListener(textView, maxLines, textSize, SpannableStringBuilder(text))
        )
    }

    /**
     * Puts the icon before the text: a two-space prefix is added and the first space becomes an
     * ImageSpan of the icon drawn as a square, with alignment passed on to ImageSpan.
     */
    @JvmStatic
    fun setTextWithIcon(textView: android.widget.TextView, text: String, icon: android.graphics.drawable.Drawable, size: Float, alignment: Int) {
        // Truncated to whole pixels and kept at least 1: size 24.7 gives 24, size 0.5 gives 1.
        val side = size.toInt().coerceAtLeast(1)
        icon.setBounds(0, 0, side, side)
        val spannable = android.text.SpannableString("  $text")
        // Exclusive on both ends, so text inserted at either edge stays outside the icon span.
        spannable.setSpan(android.text.style.ImageSpan(icon, alignment), 0, 1, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /** Whether every one of these permissions is granted to the app. */
    @JvmStatic
    fun hasPermissions(permissions: Array<String>): Boolean {
        // Without a stored context the answer is false before anything is checked; otherwise an
        // empty array gives true.
        val context = TelvoTiaApp.appContext ?: return false
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }
}
