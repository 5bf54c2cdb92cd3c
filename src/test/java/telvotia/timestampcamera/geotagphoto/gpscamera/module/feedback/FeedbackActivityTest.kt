/*
 * Drives FeedbackActivity under Robolectric with a fake mail app installed and checks what it
 * sends. Selected problem types and text go into EXTRA_TEXT, and picked photos into EXTRA_STREAM
 * of an ACTION_SEND_MULTIPLE. Submit starts nothing until the text reaches four characters.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import telvotia.timestampcamera.geotagphoto.gpscamera.R

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A mail app that takes the feedback with its photos. */
    @Before
    fun installMailApp() {
        // A made-up component, registered only in the shadow package manager, so the mail intents
        // have an activity to resolve to.
        val mail = ComponentName("mail.app", "mail.app.Compose")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(mail)
        // CATEGORY_DEFAULT is needed because implicit intents passed to startActivity only match
        // filters that declare it.
        pm.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND_MULTIPLE, "image/*").apply {
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        pm.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SENDTO).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("mailto")
        })
    }

    private fun type(activity: FeedbackActivity, text: String) =
        activity.findViewById<EditText>(R.id.et_feedback_input).setText(text)

    private fun submit(activity: FeedbackActivity) =
        activity.findViewById<View>(R.id.rl_feedback_submit).performClick()

    @Test
    fun feedbackWithTwoProblemTypesTextAndAPhotoIsSentWithThem() {
        // setup runs create, start, resume and visible, so views can be clicked at once.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.rl_img_external_file_loading).performClick()
        activity.findViewById<View>(R.id.rl_img_external_others).performClick()
        type(activity, "The map stays blank")

        // The add slot opens the picker; the picked photo joins the strip.
        val strip = activity.findViewById<RecyclerView>(R.id.rv_feedback_photo)
        // While no photo is picked, position 0 holds the add slot; !! fails if the strip has not
        // laid it out.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.rl_feedback_photo_add_all).performClick()
        // Drains work queued on the main looper before checking for the picker.
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val photo = Uri.parse("content://media/external/images/media/7")
        // Delivers the photo through the activity's result handling, as if the picker returned it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(photo))

        submit(activity)
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent.action)
        // The selected type labels are joined by a space, then a newline separates them from the
        // typed text.
        assertEquals("File loading Others\nThe map stays blank", sent.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(arrayListOf(photo), sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun submitStaysOffUntilTheTextHasFourCharacters() {
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        submit(activity)
        // nextStartedActivity removes what it returns, so null means nothing started since the
        // last check.
        assertNull(shadowOf(app).nextStartedActivity)
        type(activity, "bad")
        submit(activity)
        assertNull(shadowOf(app).nextStartedActivity)
        type(activity, "bad!")
        submit(activity)
        // With no photo and no type selected, the four-character text goes out as ACTION_SENDTO.
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).nextStartedActivity.action)
    }
}
