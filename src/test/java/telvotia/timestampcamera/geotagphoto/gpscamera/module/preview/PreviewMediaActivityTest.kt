/*
 * Drives the media preview screen under Robolectric through four user paths: opening a saved video
 * and handing it to PalyerActivity, the once-a-day rating prompt and where each answer leads, the
 * star sheet's feedback button, and deleting a photo opened from the gallery. Each test saves
 * media with TestMediaStore.save, builds activities with Robolectric and reads the screens they
 * start from their shadows. Views are laid out at a fixed size where a RecyclerView or pager must
 * bind its rows, and the main looper is run by hand, so posted work happens at known points.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.GalleryActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.TestMediaStore
import telvotia.timestampcamera.geotagphoto.gpscamera.module.main.CameraScreen
import telvotia.timestampcamera.geotagphoto.gpscamera.module.palyer.PalyerActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.CommentSelectBottomSheetDialog
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.dialog.bottomdialog.RatingBottomSheetDialog

@RunWith(RobolectricTestRunner::class)
class PreviewMediaActivityTest {

    @Test
    fun thePreviewOfAVideoStartsThePlayer() {
        // Called before saving and before the preview is built; the stars test below calls it too,
        // though it saves no media.
        TestMediaStore.install()
        val app = RuntimeEnvironment.getApplication()
        val video = TestMediaStore.save(app.contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            "clip.mp4", "video/mp4", System.currentTimeMillis())
        // Robolectric's retriever has no real file to read, so the duration, 5000 ms, is
        // registered under the content Uri the save returned, the source the page is expected to
        // open.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, video), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")

        // Index 0 under data_key_preview_media_select_index picks the first item, the only video
        // saved.
        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java,
            Intent(app, PreviewMediaActivity::class.java).putExtra("data_key_preview_media_select_index", 0)).setup().get()
        val pager = preview.findViewById<ViewPager2>(R.id.vp_photo)
        // The pager binds its first page only in a layout pass, so the window is measured and laid
        // out at exactly 1080 by 1920 before the page is read.
        preview.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // The page probes the video off the main thread, then shows its play mark.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        val play = page.findViewById<View>(R.id.img_preview_media_play)
        // Polls at most 200 times, each time sleeping 10 ms and then idling the main looper so the
        // probe's posted result is delivered; after about 2 s the assertion below fails.
        repeat(200) { if (play.visibility != View.VISIBLE) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(View.VISIBLE, play.visibility)

        // The idle lets a posted start run before the shadow is asked for it.
        page.findViewById<View>(R.id.pv_preview_media_item_video_img).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity hands back and removes the oldest recorded start, so it is read once
        // and kept.
        val started = shadowOf(preview).nextStartedActivity
        assertEquals(PalyerActivity::class.java.name, started.component!!.className)
        // The Uri travels as a Parcelable extra under data_key_palyer_video_uri, and the player is
        // built from this same intent.
        assertEquals(video, started.getParcelableExtra<Uri>("data_key_palyer_video_uri"))

        // The player plays that video under its file name; back closes it.
        val player = Robolectric.buildActivity(PalyerActivity::class.java, started).setup().get()
        // The player's current item must carry the same Uri, reached through its local
        // configuration.
        assertEquals(video, player.findViewById<PlayerView>(R.id.player_view).player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals("clip.mp4", player.findViewById<TextView>(R.id.tv_top_title).text.toString())
        player.findViewById<View>(R.id.main_rl_top_back_external).performClick()
        assertTrue(player.isFinishing)
    }

    /** Opens the preview of a saved photo and answers its rating prompt, if one comes, with the row. */
    private fun answerThePrompt(row: Int): PreviewMediaActivity {
        // The casts and ?. calls below let a missing prompt pass as a no-op, so the same helper
        // also serves the day with no prompt.
        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java).setup().get()
        // Three seconds of looper time let the prompt appear if it is going to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        (preview.supportFragmentManager.findFragmentByTag("CommentSelectBottomSheetDialog") as? CommentSelectBottomSheetDialog)
            ?.requireDialog()?.findViewById<View>(row)?.performClick()
        // A further second lets the answer's follow-up, another sheet or a started activity,
        // appear before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return preview
    }

    @Test
    fun theRatingPromptComesOnceADayYesRatesNoGivesFeedback() {
        TestMediaStore.install()
        val app = RuntimeEnvironment.getApplication()
        TestMediaStore.save(app.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.jpg", "image/jpeg", System.currentTimeMillis())

        // "Yes, I like it" leads to the stars; five stars to the store page.
        val liked = answerThePrompt(R.id.rl_comment_select_yes)
        // The hard cast fails the test if the yes answer left no RatingBottomSheetDialog under
        // this tag.
        val rating = liked.supportFragmentManager.findFragmentByTag("RatingBottomSheetDialog") as RatingBottomSheetDialog
        rating.requireDialog().findViewById<View>(R.id.rl_rating_btn_rate_on_google_play).performClick()
        assertEquals(Uri.parse("market://details?id=${app.packageName}"), shadowOf(app).nextStartedActivity.data)

        // The same day there is no prompt.
        assertNull(shadowOf(answerThePrompt(R.id.rl_comment_select_no)).nextStartedActivity)

        // A day later, "No" leads to the feedback form.
        TelvoTiaApp.sharedPreferences!!.edit().putLong("sp_key_last_show_rating_time", System.currentTimeMillis() - 25 * 3600 * 1000L).commit()
        // The edit above stores a last-shown time 25 hours back (25 * 3600 * 1000 = 90,000,000
        // ms), an hour past a full day, and commit() writes it before this preview reads it.
        val disliked = answerThePrompt(R.id.rl_comment_select_no)
        assertEquals("telvotia.timestampcamera.geotagphoto.gpscamera.module.feedback.FeedbackActivity",
            shadowOf(disliked).nextStartedActivity.component!!.className)
    }

    @Test
    fun theStarsShowFiveOnlyUntilOneIsPickedOrTheSheetCloses() {
        TestMediaStore.install()
        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java).setup().get()
        // showNow commits the sheet at once, so its dialog exists for the next line's click.
        val picked = RatingBottomSheetDialog().apply { showNow(preview.supportFragmentManager, null) }
        // Picking the third star is expected to show the feedback button; this sheet is kept for
        // the check at the end.
        picked.requireDialog().findViewById<View>(R.id.img_rating_start_three).performClick()
        // A second sheet, closed without a pick: the final assertion fails if closing it changes
        // what the first sheet shows.
        val closed = RatingBottomSheetDialog().apply { showNow(preview.supportFragmentManager, null) }
        // Runs main-looper tasks one at a time only until the view is attached, so the dismissal
        // comes while the sheet is showing.
        while (!closed.requireView().isAttachedToWindow) shadowOf(Looper.getMainLooper()).runOneTask()
        closed.dismiss()
        // One second of looper time lets the dismissal and any delayed work finish before the
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(View.VISIBLE, picked.requireDialog().findViewById<View>(R.id.rl_rating_btn_feedback).visibility)
    }

    @Test
    fun deleteAsksTheSystemAndRemovesTheItemOnlyWhenConfirmed() {
        CameraScreen.installHost()
        val app = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        // Three photos p0, p1 and p2, stamped now, 1 min ago and 2 min ago, so p0 is the newest
        // and photos[1] the middle one.
        val photos = (0..2).map { TestMediaStore.save(app.contentResolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "p$it.jpg", "image/jpeg", now - it * 60_000L) }
        // The path from the _data column lets the test check that the file itself goes, not only
        // the provider row.
        val second = File(app.contentResolver.query(photos[1], arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java).setup().get()
        // Each call idles, lays the gallery list out at 1080 by 1920 so rows bind, and returns the
        // tiles of the first row; called after the reload, it sees the new tiles.
        fun tiles(): GridLayout {
            shadowOf(Looper.getMainLooper()).idle()
            val list = gallery.findViewById<RecyclerView>(R.id.recycler_view_gallery)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            return list.getChildAt(0).findViewById(R.id.grid_item_photo_info_photos)
        }
        (tiles().getChildAt(1) as ViewGroup).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The request intent is kept, to build the preview from and, later, to route its result
        // back.
        val opened = shadowOf(gallery).nextStartedActivityForResult
        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java, opened.intent).setup().get()
        val counter = preview.findViewById<TextView>(R.id.tv_preview_photo_num)
        val delete = preview.findViewById<View>(R.id.rl_preview_del_external)

        // The first delete is declined and the file must survive; the second is confirmed and the
        // counter then reads 2/2 for the two photos left.
        delete.performClick()
        CameraScreen.answerDeleteRequest(preview, confirm = false)
        assertTrue(second.exists())
        delete.performClick()
        CameraScreen.answerDeleteRequest(preview, confirm = true)
        assertEquals("2/2", counter.text.toString())
        assertFalse(second.exists())
        // The provider row is gone as well: a query by the same Uri returns no rows.
        app.contentResolver.query(photos[1], null, null, null, null)!!.use { assertEquals(0, it.count) }

        // Back in the gallery, which reloads on the preview's report of a deletion.
        preview.findViewById<View>(R.id.main_rl_top_back_external).performClick()
        // Robolectric does not pass results between activities on its own, so the preview's result
        // code and intent are handed to the gallery by hand, against the request intent.
        shadowOf(gallery).receiveResult(opened.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        // Three photos less the deleted one leave two tiles.
        assertEquals(2, tiles().childCount)
    }
}
