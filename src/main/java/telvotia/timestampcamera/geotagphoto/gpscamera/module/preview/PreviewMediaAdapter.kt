/*
 * Supplies one page per MediaInfo to a ViewPager2: images load into a zoomable PhotoView through
 * Glide, and videos show a thumbnail with a play button. A video is probed for its duration, first
 * frame and readability once, on an IO coroutine. The result is cached on the MediaInfo object
 * through the mediaCheck and mediaChecking flags, and it is drawn on the main thread only if the
 * holder still shows that item. The adapter keeps its RecyclerView between attach and detach so
 * that shareMedia can read the pager's current page.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.preview

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import helper.BitmapRotator
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.GalleryViewModel
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.MediaInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.getPathFromUri

class PreviewMediaAdapter(
    private val context: Context,
    val galleryViewModel: GalleryViewModel
) : RecyclerView.Adapter<ViewHolder>() {
    /**
     * The adapter keeps its own container, but the MediaInfo objects are shared with the caller,
     * so probe results written on them survive a later updateMediaInfoList with the same objects.
     */
    private val mediaInfoList = ArrayList<MediaInfo>()
    /**
     * Inside a ViewPager2 this is the pager's internal RecyclerView, whose parent is the
     * ViewPager2 itself; it is null while detached.
     */
    private var pagerList: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        pagerList = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        pagerList = null
    }

    /** Shares the page the pager shows through the system chooser. */
    fun shareMedia() {
        // When the adapter is detached or not inside a ViewPager2 this falls back to page 0;
        // getOrNull then returns early on an empty list, an out-of-range page or a null mediaUri.
        val position = (pagerList?.parent as? ViewPager2)?.currentItem ?: 0
        val uri = mediaInfoList.getOrNull(position)?.mediaUri ?: return
        BitmapRotator.shareUris(context, arrayListOf(uri))
    }

    fun updateMediaInfoList(newMediaInfoList: ArrayList<MediaInfo>) {
        mediaInfoList.clear()
        mediaInfoList.addAll(newMediaInfoList)
        // Every page is rebound, and items already probed take the cached branch instead of
        // probing again.
        notifyDataSetChanged()
    }

    override fun getItemCount() = mediaInfoList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MediaViewHolder, the
        // adapter's one view type.
        val mediaViewHolder = holder as MediaViewHolder
        // If the position falls outside the list, the holder keeps whatever it showed before.
        if (mediaInfoList.isNotEmpty() && mediaInfoList.size != 0 && position < mediaInfoList.size) {
            val mediaInfo = mediaInfoList[position]
            val requestOptions = RequestOptions().fitCenter()
            // Only MEDIA_TYPE_VIDEO takes the video path; any other value, including unknown
            // types, is shown as an image.
            when (mediaInfo.mediaType) {
                // video
                MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> {
                    mediaViewHolder.photoView.visibility = View.GONE
                    mediaViewHolder.videoThumbnail.visibility = View.VISIBLE
                    // There are three states: neither flag set starts a probe, mediaChecking alone
                    // means a probe is running and only the placeholder is drawn, and mediaCheck
                    // means the cached result is used.
                    if (!mediaInfo.mediaCheck) {
                        if (!mediaInfo.mediaChecking) {
                            // The flag is set on the main thread before the launch, so rebinding
                            // this page while the probe runs does not start a second probe.
                            mediaInfo.mediaChecking = true
                            CoroutineScope(Dispatchers.IO).launch {
                                val mediaMetadataRetriever = MediaMetadataRetriever()
                                try {
                                    // On Q and later the retriever reads the content Uri; older
                                    // releases resolve a file path first. A null mediaUri on that
                                    // path throws at the !! and is caught below as unavailable.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        mediaMetadataRetriever.setDataSource(
                                            context,
                                            mediaInfo.mediaUri
                                        )
                                    } else {
                                        // older versions read the video from its file path
                                        mediaMetadataRetriever.setDataSource(
                                            context.getPathFromUri(
                                                mediaInfo.mediaUri!!
                                            )
                                        )
                                    }
                                    val duration = mediaMetadataRetriever.extractMetadata(
                                        MediaMetadataRetriever.METADATA_KEY_DURATION
                                    )
                                    if (duration != null && duration.isNotEmpty()) {
                                        // A duration that is not numeric becomes 0 and so marks
                                        // the video unavailable.
                                        val durationLong = duration.toLongOrNull() ?: 0L
                                        if (durationLong <= 0L) {
                                            mediaInfo.duration = 0L
                                            mediaInfo.mediaUnavailable = true
                                        } else {
                                            // Example: 3725000 ms gives 1 hour, 62 % 60 = 2
                                            // minutes and 3725 % 60 = 5 seconds, which formats as
                                            // "01:02:05". Hours are not wrapped, so 100 hours or
                                            // more prints three digits.
                                            val hours = TimeUnit.MILLISECONDS.toHours(durationLong)
                                            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationLong) % 60
                                            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationLong) % 60
                                            mediaInfo.durationString = String.format("%02d:%02d:%02d", hours, minutes, seconds)
                                            mediaInfo.mediaUnavailable = false
                                        }
                                        // The frame is taken whenever a duration string exists,
                                        // even one judged invalid, but a frame on an unavailable
                                        // item is never drawn.
                                        mediaInfo.thumbnail =
                                            mediaMetadataRetriever.getFrameAtTime(0)
                                    } else {
                                        mediaInfo.mediaUnavailable = true
                                    }
                                } catch (e: Exception) {
                                    // Any failure, including an unreadable Uri, marks the item
                                    // unavailable instead of ending the coroutine.
                                    e.printStackTrace()
                                    mediaInfo.mediaUnavailable = true
                                } finally {
                                    // Releasing in finally frees the retriever whether the probe
                                    // succeeded or threw.
                                    mediaMetadataRetriever.release()
                                }
                                // The flags are set only after the result fields, so a later bind
                                // that sees mediaCheck finds duration, thumbnail and availability
                                // already filled.
                                mediaInfo.mediaCheck = true
                                mediaInfo.mediaChecking = false
                                withContext(Dispatchers.Main) {
                                    // A holder rebound to another page meanwhile keeps that page;
                                    // this item's own page is bound again, taking the cached branch.
                                    val index = mediaInfoList.indexOf(mediaInfo)
                                    // Example: a probe started for page 3 finishes after this
                                    // holder was rebound to page 5, so page 3 is notified and
                                    // rebinds from the cache. If the item was removed from the
                                    // list, indexOf gives -1 and nothing is notified.
                                    if (mediaViewHolder.bindingAdapterPosition != index) {
                                        if (index >= 0) notifyItemChanged(index)
                                        return@withContext
                                    }
                                    if (!mediaInfo.mediaUnavailable) {
                                        if (mediaInfo.thumbnail != null) {
                                            Glide.with(context).load(mediaInfo.thumbnail).apply(
                                                requestOptions
                                            ).into(mediaViewHolder.videoThumbnail)
                                        }
                                        mediaViewHolder.playButton.visibility = View.VISIBLE
                                        // Playback is wired up here with 1, while the cached
                                        // branch below passes 0; otherwise the two paths draw the
                                        // same way.
                                        mediaViewHolder.videoThumbnail.setOnClickListener(
                                            PreviewVideoClickListener(this@PreviewMediaAdapter, mediaInfo, 1)
                                        )
                                    } else {
                                        Glide.with(context)
                                            .load(R.mipmap.ic_media_video_fail)
                                            .apply(requestOptions).into(mediaViewHolder.videoThumbnail)
                                        mediaViewHolder.playButton.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        // The default video image is drawn straight away both when a probe starts
                        // and while one is running; the probe's main-thread block later replaces
                        // it.
                        Glide.with(context).load(R.mipmap.ic_media_video_default).apply(
                            requestOptions
                        ).into(mediaViewHolder.videoThumbnail)
                    } else {
                        // This mirrors the probe callback's drawing, for items whose probe has
                        // already finished.
                        if (!mediaInfo.mediaUnavailable) {
                            if (mediaInfo.thumbnail != null) {
                                Glide.with(context).load(mediaInfo.thumbnail).apply(
                                    requestOptions
                                ).into(mediaViewHolder.videoThumbnail)
                            }
                            mediaViewHolder.playButton.visibility = View.VISIBLE
                            mediaViewHolder.videoThumbnail.setOnClickListener(
                                PreviewVideoClickListener(this@PreviewMediaAdapter, mediaInfo, 0)
                            )
                        } else {
                            Glide.with(context).load(R.mipmap.ic_media_video_fail).apply(
                                requestOptions
                            ).into(mediaViewHolder.videoThumbnail)
                            mediaViewHolder.playButton.visibility = View.GONE
                        }
                    }
                }

                else -> {
                    // Image pages hide the video thumbnail and load the Uri directly, with no
                    // probe or caching.
                    mediaViewHolder.photoView.visibility = View.VISIBLE
                    mediaViewHolder.videoThumbnail.visibility = View.GONE
                    Glide.with(context).load(mediaInfo.mediaUri).apply(requestOptions).into(
                        mediaViewHolder.photoView
                    )
                    mediaViewHolder.playButton.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with attachToRoot false lets the RecyclerView attach the page itself.
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_preview_media, parent, false)
        return MediaViewHolder(itemView)
    }

    /**
     * Each view is looked up once when the holder is created, and the holder is then reused across
     * pages.
     */
    class MediaViewHolder(itemView: View) : ViewHolder(itemView) {
        val itemLayout: RelativeLayout = itemView.findViewById(R.id.rl_preview_media_item)
        val videoThumbnail: ImageView =
            itemView.findViewById(R.id.pv_preview_media_item_video_img)
        val playButton: ImageView = itemView.findViewById(R.id.img_preview_media_play)
        val photoView: PhotoView = itemView.findViewById(R.id.pv_preview_media_item)
    }
}
