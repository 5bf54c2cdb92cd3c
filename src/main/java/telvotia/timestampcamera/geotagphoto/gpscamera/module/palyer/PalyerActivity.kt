/*
 * Plays one video whose URI arrives in the launching intent and shows the video's name in the top
 * bar. initView builds the ExoPlayer, attaches it to the PlayerView and, when a URI is present,
 * loads, prepares and auto-starts it before setting the title. The lifecycle callbacks only toggle
 * playWhenReady, until onDestroy releases the player. mExoPlayer is lateinit, so these callbacks
 * depend on initView having run first.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.palyer

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.WindowCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.common.BaseActivity

class PalyerActivity: BaseActivity() {

    private lateinit var mExoPlayer: ExoPlayer
    private lateinit var mPlayerView: PlayerView

    private lateinit var mTvTitle: TextView

    private var videoUri: Uri? = null
    override fun getLayoutId(): Int = R.layout.activity_palyer

    companion object {
        const val INDEX_ZERO = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        val insetsController = WindowCompat.getInsetsController(window, window.decorView)
        insetsController.isAppearanceLightStatusBars = false

        // When this extra is missing, videoUri stays null, so no media is loaded and the title
        // keeps the layout's text.
        videoUri = intent.getParcelableExtra("data_key_palyer_video_uri")

        val imgBack = findViewById<ImageView>(R.id.img_top_back)

        findViewById<RelativeLayout>(R.id.main_rl_top_back_external).apply {
            setOnClickListener { finishActivity() }
        }

        mTvTitle = findViewById(R.id.tv_top_title)
        mPlayerView = findViewById(R.id.player_view)

        // 初始化ExoPlayer播放器
        mExoPlayer = ExoPlayer.Builder(this).build()
        mPlayerView.player = mExoPlayer

        // Copying to a local val lets Kotlin smart-cast it to non-null, which it cannot do for a
        // mutable property.
        val uri = videoUri
        if (uri != null) {
            val mediaItem = MediaItem.fromUri(uri)
            mExoPlayer.setMediaItem(mediaItem)

            // Prepare the player.
            mExoPlayer.prepare()

            // Start the playback.
            mExoPlayer.playWhenReady = true

            setVideoTitle(getActivityContext(), uri)
        }
    }

    override fun onPause() {
        super.onPause()
        // This only stops playback. The player keeps its media and position until the screen is
        // destroyed.
        mExoPlayer.playWhenReady = false
    }

    /**
     * Resumes playback when the screen becomes visible again, undoing the pause from onStop.
     */
    override fun onStart() {
        super.onStart()
        mExoPlayer.playWhenReady = true
    }

    override fun onStop() {
        super.onStop()
        mExoPlayer.playWhenReady = false
    }

    override fun onDestroy() {
        super.onDestroy()
        mExoPlayer.release()
    }

    /** Closes the player (the back button). */
    fun finishActivity() = finish()

    private fun setVideoTitle(context: Context, uri: Uri?) {
        var title: String? = null
        if (ContentResolver.SCHEME_CONTENT == uri?.scheme) {
            val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
            val cursor: Cursor? = context.contentResolver.query(uri, projection, null, null, null)
            // use closes the cursor even if reading throws, and it tolerates a null cursor.
            cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    // Throws if the provider's result lacks the DISPLAY_NAME column.
                    val columnIndex = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)
                    title = cursor.getString(columnIndex)
                }
            }
        } else if (ContentResolver.SCHEME_FILE == uri?.scheme) {
            title = uri.lastPathSegment
        }
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.text = title
        }
    }
}
