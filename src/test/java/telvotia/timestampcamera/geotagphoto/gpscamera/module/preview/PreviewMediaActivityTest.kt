package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.exoplayer2.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.TestMediaStore
import telvotia.timestampcamera.geotagphoto.gpscamera.module.palyer.PalyerActivity

@RunWith(RobolectricTestRunner::class)
class PreviewMediaActivityTest {

    @Test
    fun thePreviewOfAVideoStartsThePlayer() {
        TestMediaStore.install()
        val app = RuntimeEnvironment.getApplication()
        val saved = TestMediaStore.save(app.contentResolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            "clip.mp4", "video/mp4", System.currentTimeMillis())
        // The preview addresses the video by its row in the video collection, and reads it as a device would.
        val video = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.lastPathSegment)
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, video), MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")

        val preview = Robolectric.buildActivity(PreviewMediaActivity::class.java,
            Intent(app, PreviewMediaActivity::class.java).putExtra("data_key_preview_media_select_index", 0)).setup().get()
        val pager = preview.findViewById<ViewPager2>(R.id.vp_photo)
        preview.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // The page probes the video off the main thread, then shows its play mark.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        val play = page.findViewById<View>(R.id.img_preview_media_play)
        repeat(200) { if (play.visibility != View.VISIBLE) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(View.VISIBLE, play.visibility)

        page.findViewById<View>(R.id.pv_preview_media_item_video_img).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(preview).nextStartedActivity
        assertEquals(PalyerActivity::class.java.name, started.component!!.className)
        assertEquals(video, started.getParcelableExtra<Uri>("data_key_palyer_video_uri"))

        // The player plays that video under its file name; back closes it.
        val player = Robolectric.buildActivity(PalyerActivity::class.java, started).setup().get()
        assertEquals(video, player.findViewById<PlayerView>(R.id.player_view).player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals("clip.mp4", player.findViewById<TextView>(R.id.tv_top_title).text.toString())
        player.findViewById<View>(R.id.main_rl_top_back_external).performClick()
        assertTrue(player.isFinishing)
    }
}
