/*
 * Shows gallery media grouped by day in a RecyclerView. Each row has a date title and a
 * three-column GridLayout whose square tiles are rebuilt in code on every bind. Images load
 * straight from their Uri through Glide. A video is first probed on an IO coroutine with
 * MediaMetadataRetriever for its duration and first frame, and those results are written back onto
 * the item so later binds draw them directly. Selection state lives on the items as mediaSelect,
 * while the adapter keeps selectedCount and totalCount and mirrors selectMode and select-all into
 * GalleryViewModel.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.RoundedImageView.RoundedImageView

import java.util.concurrent.TimeUnit

import screenutils.ScreenUtils
import uriutils.UriPathUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When presetWidth is positive, it replaces the screen width as the row width used to size tiles;
 * galleryViewModel receives the editMode and selectAll updates.
 */
class MediaInfoAdapter(val context: Context, val presetWidth: Int,
                       val galleryViewModel: GalleryViewModel) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row width in pixels used for tile sizing. It is set in onCreateViewHolder, so it stays 0
     * until the first holder has been created.
     */
    var screenWidth = 0
    /**
     * Number of selected items. setData resets it to 0, and setAllSelected sets it to 0 or to
     * totalCount.
     */
    var selectedCount = 0
    /**
     * Number of media items across all days, summed in setData.
     */
    var totalCount = 0
    var selectMode = false
        set(value) {
            field = value
            // The screen follows the adapter's select mode through the view model's editMode.
            galleryViewModel.editMode.value = value
        }
    /**
     * Holds the very list passed to setData, so probe results and selection flags written here
     * land on the caller's DayMediaInfo objects.
     */
    var dayMediaInfoList = mutableListOf<DayMediaInfo>()

    override fun getItemCount() = dayMediaInfoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A positive presetWidth wins; otherwise the full screen width is used, so a preset of 0
        // on a 1080 px screen gives 1080.
        screenWidth = if (presetWidth > 0) {
            presetWidth
        } else {
            ScreenUtils.getScreenWidth(context)
        }
        val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_photos_info_layout, parent, false)
        return MediaInfoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MediaInfoViewHolder
        // Guards the indexing below if the list has been emptied while rows are still being bound.
        if (dayMediaInfoList.isEmpty()) return
        val dayMediaInfo = dayMediaInfoList[position]
        val dayDate = dayMediaInfo.mediaDate
        viewHolder.titleView.text = dayDate
        val gridLayout = viewHolder.photoGrid
        // Holders are recycled, so the previous row's tiles are cleared before new ones are added.
        // A tile removed here is the one the probe later finds without a parent.
        gridLayout.removeAllViews()
        val photoInfoList = dayMediaInfo.mediaInfoList
        if (photoInfoList.isEmpty()) return
        val interval = context.resources
                .getDimensionPixelSize(R.dimen.gallery_photo_info_photo_interval)
        // Three square tiles share the row width after six interval gaps. With screenWidth 1080
        // and interval 6, each tile is (1080 − 36) / 3 = 348 px, and the image inside it is 348 −
        // 12 = 336 px.
        val photoViewWidth = (screenWidth - 6 * interval) / 3
        photoInfoList.forEachIndexed { index, photoInfo ->
            val clPhotoLayout = ConstraintLayout(context)
            val clLayoutParams = ConstraintLayout.LayoutParams(photoViewWidth, photoViewWidth)
            clPhotoLayout.layoutParams = clLayoutParams
            clPhotoLayout.setPadding(interval, interval, interval, interval)
            // The listener receives the adapter, the item, its index inside the day and the row
            // position.
            clPhotoLayout.setOnClickListener(GalleryItemClickListener(this, photoInfo,
                    index, position))
            //图片/视频 显示
            if (photoInfo.mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {//视频
                // A video is in one of three states: already probed, so it is drawn from stored
                // results; probe running; or not yet started. The last two show the default
                // placeholder, and a probe is started only if none is running.
                if (photoInfo.mediaCheck) {
                    if (photoInfo.mediaUnavailable) {//视频不可用
                        addVideoFailImage(clPhotoLayout, photoViewWidth, interval)
                    } else {
                        // A probed, available video without a thumbnail gets no image view here,
                        // only the play icon and the duration.
                        if (photoInfo.thumbnail != null) {
                            addBitmapImage(clPhotoLayout, photoViewWidth, interval,
                                    photoInfo.thumbnail!!)
                        }
                        addPlayIcon(clPhotoLayout)
                        val videoDurationStr = photoInfo.durationString
                        addVideoDuration(clPhotoLayout, videoDurationStr)
                    }
                } else {
                    // mediaChecking stops rebinds during a running probe from launching a second
                    // one; it is cleared only after mediaCheck is set.
                    if (!photoInfo.mediaChecking) {
                        photoInfo.mediaChecking = true
                        CoroutineScope(Dispatchers.IO).launch {
                            val mmr = MediaMetadataRetriever()
                            try {
                                // From Android 10 (Q) the retriever reads through the content Uri;
                                // older versions first resolve the Uri to a file path.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    mmr.setDataSource(context, photoInfo.mediaUri)
                                } else {
                                    mmr.setDataSource(UriPathUtils.getPath(context, photoInfo.mediaUri!!))
                                }
                                val duration =
                                        mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                // A missing duration marks the video unavailable and skips the
                                // frame grab.
                                if (duration.isNullOrEmpty()) {
                                    photoInfo.mediaUnavailable = true
                                } else {
                                    // An unparsable number becomes 0 and is then treated like a
                                    // zero duration.
                                    val durationLong = duration.toLongOrNull() ?: 0L
                                    if (durationLong <= 0) {
                                        photoInfo.mediaUnavailable = true
                                        photoInfo.duration = 0L
                                    } else {
                                        // Example: 3725000 ms gives hours 1, minutes 62 % 60 = 2
                                        // and seconds 3725 % 60 = 5, so "01:02:05". Hours are not
                                        // wrapped, so a 100-hour video shows 100 in the first
                                        // field.
                                        val hours = TimeUnit.MILLISECONDS.toHours(durationLong)
                                        val minutes =
                                                TimeUnit.MILLISECONDS.toMinutes(durationLong) % 60
                                        val seconds =
                                                TimeUnit.MILLISECONDS.toSeconds(durationLong) % 60
                                        photoInfo.durationString =
                                                String.format("%02d:%02d:%02d", hours, minutes,
                                                        seconds)
                                        photoInfo.mediaUnavailable = false
                                    }
                                    // The first frame is grabbed whenever a duration string came
                                    // back, including the zero-duration case, and the result may
                                    // be null.
                                    photoInfo.thumbnail = mmr.getFrameAtTime(0L)
                                }
                            } catch (e: Exception) {
                                // Any failure while reading, including a path that cannot be
                                // resolved, marks the video unavailable; the finally block still
                                // releases the retriever.
                                e.printStackTrace()
                                photoInfo.mediaUnavailable = true
                            } finally {
                                mmr.release()
                            }
                            // These flags are set on the IO thread before switching to Main, so
                            // any bind after this point takes the probed branch.
                            photoInfo.mediaCheck = true
                            photoInfo.mediaChecking = false
                            withContext(Dispatchers.Main) {
                                // A rebind while the probe ran replaced this tile: the row is
                                // bound again and now takes the mediaCheck branch.
                                if (clPhotoLayout.parent == null) {
                                    notifyItemChanged(position)
                                    return@withContext
                                }
                                // These views are added after the placeholder in the same tile, so
                                // they draw over it.
                                if (photoInfo.mediaUnavailable) {
                                    addVideoFailImage(clPhotoLayout, photoViewWidth, interval)
                                } else {
                                    if (photoInfo.thumbnail != null) {
                                        addBitmapImage(clPhotoLayout, photoViewWidth, interval,
                                                photoInfo.thumbnail!!)
                                    }
                                    addPlayIcon(clPhotoLayout)
                                    val videoDurationStr = photoInfo.durationString
                                    addVideoDuration(clPhotoLayout, videoDurationStr)
                                }
                            }

                        }
                    }
                    // Placeholder shown while the video is unprobed. If the probe result is later
                    // added to this same tile, the placeholder stays underneath as the bottom
                    // layer.
                    val radius = context.resources
                            .getDimensionPixelSize(R.dimen.gallery_photo_info_photo_radius)
                    val videoPhoto = RoundedImageView(context, null, 0, radius.toFloat())
                    // A generated id is needed because ConstraintSet addresses views only by id.
                    videoPhoto.id = View.generateViewId()
                    videoPhoto.layoutParams = ConstraintLayout.LayoutParams(
                            photoViewWidth - interval * 2, photoViewWidth - interval * 2)
                    val requestOptions = RequestOptions().centerCrop()

                    Glide.with(context)
                            .load(R.mipmap.ic_media_video_default)
                            .apply(requestOptions)
                            .into(videoPhoto)
                    clPhotoLayout.addView(videoPhoto)
                    val videoPhotoCS = ConstraintSet()
                    // Cloning copies the constraints of views already in the tile, so applying the
                    // set keeps them. Each side of the new image is then connected to the tile's
                    // id with a margin of interval.
                    videoPhotoCS.clone(clPhotoLayout)
                    videoPhotoCS.connect(videoPhoto.id, ConstraintSet.TOP, clPhotoLayout.id,
                            ConstraintSet.TOP, interval)
                    videoPhotoCS.connect(videoPhoto.id, ConstraintSet.LEFT, clPhotoLayout.id,
                            ConstraintSet.LEFT, interval)
                    videoPhotoCS.connect(videoPhoto.id, ConstraintSet.RIGHT, clPhotoLayout.id,
                            ConstraintSet.RIGHT, interval)
                    videoPhotoCS.connect(videoPhoto.id, ConstraintSet.BOTTOM, clPhotoLayout.id,
                            ConstraintSet.BOTTOM, interval)
                    videoPhotoCS.applyTo(clPhotoLayout)
                }
            } else {
                // Images need no probe: Glide loads the content Uri directly and center-crops it
                // into the rounded view.
                val radius = context.resources
                        .getDimensionPixelSize(R.dimen.gallery_photo_info_photo_radius)
                val videoPhoto = RoundedImageView(context, null, 0, radius.toFloat())
                videoPhoto.id = View.generateViewId()
                videoPhoto.layoutParams = ConstraintLayout.LayoutParams(
                        photoViewWidth - interval * 2, photoViewWidth - interval * 2)
                val requestOptions = RequestOptions().centerCrop()
                Glide.with(context)
                        .load(photoInfo.mediaUri)
                        .apply(requestOptions)
                        .into(videoPhoto)
                clPhotoLayout.addView(videoPhoto)
                val videoPhotoCS = ConstraintSet()
                videoPhotoCS.clone(clPhotoLayout)
                videoPhotoCS.connect(videoPhoto.id, ConstraintSet.TOP, clPhotoLayout.id,
                        ConstraintSet.TOP, interval)
                videoPhotoCS.connect(videoPhoto.id, ConstraintSet.LEFT, clPhotoLayout.id,
                        ConstraintSet.LEFT, interval)
                videoPhotoCS.connect(videoPhoto.id, ConstraintSet.RIGHT, clPhotoLayout.id,
                        ConstraintSet.RIGHT, interval)
                videoPhotoCS.connect(videoPhoto.id, ConstraintSet.BOTTOM, clPhotoLayout.id,
                        ConstraintSet.BOTTOM, interval)
                videoPhotoCS.applyTo(clPhotoLayout)
            }

            // In select mode every tile gets a selection icon. Selected tiles also get a rounded,
            // tinted layer over the image, added before the icon so the icon stays on top.
            if (selectMode) {
                val mediaSelected = photoInfo.mediaSelect
                if (mediaSelected) {
                    val selectRadius = context.resources
                            .getDimensionPixelSize(R.dimen.gallery_photo_info_photo_radius)
                    val selectedBackgroundColor =
                            ContextCompat.getColor(context, R.color
                                    .color_gallery_photo_info_item_photo_selected_backgraound)
                    val selectedBackgroundView = View(context)
                    selectedBackgroundView.id = View.generateViewId()
                    // The tint layer takes the same size as the image, so it covers exactly the
                    // image area.
                    selectedBackgroundView.layoutParams = ConstraintLayout.LayoutParams(
                            photoViewWidth - interval * 2, photoViewWidth - interval * 2)
                    val drawable = GradientDrawable()
                    drawable.cornerRadius = selectRadius.toFloat()
                    drawable.setColor(selectedBackgroundColor)
                    selectedBackgroundView.background = drawable
                    clPhotoLayout.addView(selectedBackgroundView)
                    val selectedBackgroundCS = ConstraintSet()
                    selectedBackgroundCS.clone(clPhotoLayout)
                    selectedBackgroundCS.connect(selectedBackgroundView.id,
                            ConstraintSet.TOP, clPhotoLayout.id,
                            ConstraintSet.TOP, interval)
                    selectedBackgroundCS.connect(selectedBackgroundView.id,
                            ConstraintSet.LEFT, clPhotoLayout.id,
                            ConstraintSet.LEFT, interval)
                    selectedBackgroundCS.connect(selectedBackgroundView.id,
                            ConstraintSet.RIGHT, clPhotoLayout.id,
                            ConstraintSet.RIGHT, interval)
                    selectedBackgroundCS.connect(selectedBackgroundView.id,
                            ConstraintSet.BOTTOM, clPhotoLayout.id,
                            ConstraintSet.BOTTOM, interval)
                    selectedBackgroundCS.applyTo(clPhotoLayout)
                }
                val selectIcon = ImageView(context)
                selectIcon.id = View.generateViewId()
                selectIcon.layoutParams = ConstraintLayout.LayoutParams(
                        selectIcon.context
                                .resources
                                .getDimensionPixelSize(R
                                        .dimen.gallery_photo_info_photo_select_icon_width),
                        selectIcon.context
                                .resources
                                .getDimensionPixelSize(R
                                        .dimen.gallery_photo_info_photo_select_icon_height))
                // The icon image reflects mediaSelect, so redrawing the rows after a selection
                // change (as setAllSelected does) updates every icon.
                if (mediaSelected) {
                    selectIcon.setImageResource(R.mipmap.ic_photo_select_selected)
                } else {
                    selectIcon.setImageResource(R.mipmap.ic_photo_select_default)
                }
                clPhotoLayout.addView(selectIcon)
                val selectIconCS = ConstraintSet()
                selectIconCS.clone(clPhotoLayout)
                // The icon sits in the tile's top-end corner, inset by the select-icon interval on
                // both edges.
                selectIconCS.connect(selectIcon.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP, context
                        .resources
                        .getDimensionPixelSize(R
                                .dimen.gallery_photo_info_photo_select_icon_interval))
                selectIconCS.connect(selectIcon.id, ConstraintSet.END, ConstraintSet.PARENT_ID,
                        ConstraintSet.END, context
                        .resources
                        .getDimensionPixelSize(R.dimen.gallery_photo_info_photo_select_icon_interval))
                selectIconCS.applyTo(clPhotoLayout)
                context.resources
                        .getDimensionPixelSize(R.dimen.gallery_photo_info_photo_select_icon_interval)
            }

            // Tiles fill the grid row by row: index 4 goes to row 1, column 1, and index 6 starts
            // row 2.
            val row = index / 3
            val column = index % 3
            val param = GridLayout.LayoutParams()
            param.rowSpec = GridLayout.spec(row)
            param.columnSpec = GridLayout.spec(column)
            // The grid cell takes the full tile size, so the tile's own padding provides the gaps
            // between cells.
            param.width = photoViewWidth
            param.height = photoViewWidth
            gridLayout.addView(clPhotoLayout, param)
        }
    }

    /**
     * Centres the play icon by connecting all four of its sides to the tile with no margin.
     */
    fun addPlayIcon(clPhotoLayout: ConstraintLayout) {
        val playIconWidth = context.resources
                .getDimensionPixelSize(R.dimen.gallery_media_info_video_play_icon_width)
        val playIconHeight = context.resources
                .getDimensionPixelSize(R.dimen.gallery_media_info_video_play_icon_height)
        val playIconView = ImageView(context)
        playIconView.id = View.generateViewId()
        playIconView.layoutParams = ConstraintLayout.LayoutParams(playIconWidth, playIconHeight)
        playIconView.setImageResource(R.mipmap.ic_video_play)
        clPhotoLayout.addView(playIconView)
        val playIconCS = ConstraintSet()
        playIconCS.clone(clPhotoLayout)
        playIconCS.connect(playIconView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        playIconCS.connect(playIconView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        playIconCS.connect(playIconView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        playIconCS.connect(playIconView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        playIconCS.applyTo(clPhotoLayout)
    }

    /**
     * Draws a probed video's stored first frame, center-cropped through Glide, at the same size
     * and with the same constraints as the image tiles. It is called both on bind and from the
     * probe's main-thread step.
     */
    fun addBitmapImage(clPhotoLayout: ConstraintLayout, photoViewWidth: Int, interval: Int
                               , thumbnail: Bitmap) {
        val radius = context.resources
                .getDimensionPixelSize(R.dimen.gallery_photo_info_photo_radius)
        val videoPhoto = RoundedImageView(context, null, 0, radius.toFloat())
        videoPhoto.id = View.generateViewId()
        videoPhoto.layoutParams = ConstraintLayout.LayoutParams(
                photoViewWidth - interval * 2, photoViewWidth - interval * 2)
        val requestOptions = RequestOptions().centerCrop()
        Glide.with(context)
                .load(thumbnail)
                .apply(requestOptions)
                .into(videoPhoto)
        clPhotoLayout.addView(videoPhoto)
        val videoPhotoCS = ConstraintSet()
        videoPhotoCS.clone(clPhotoLayout)
        videoPhotoCS.connect(videoPhoto.id, ConstraintSet.TOP, clPhotoLayout.id,
                ConstraintSet.TOP, interval)
        videoPhotoCS.connect(videoPhoto.id, ConstraintSet.LEFT, clPhotoLayout.id,
                ConstraintSet.LEFT, interval)
        videoPhotoCS.connect(videoPhoto.id, ConstraintSet.RIGHT, clPhotoLayout.id,
                ConstraintSet.RIGHT, interval)
        videoPhotoCS.connect(videoPhoto.id, ConstraintSet.BOTTOM, clPhotoLayout.id,
                ConstraintSet.BOTTOM, interval)
        videoPhotoCS.applyTo(clPhotoLayout)
    }

    /**
     * Shows the fail image for videos the probe marked unavailable, sized and constrained like the
     * other tile images.
     */
    fun addVideoFailImage(clPhotoLayout: ConstraintLayout, photoViewWidth: Int
                                  , interval: Int) {
        val radius = context.resources
                .getDimensionPixelSize(R.dimen.gallery_photo_info_photo_radius)
        val videoPhoto = RoundedImageView(context, null, 0, radius.toFloat())
        videoPhoto.id = View.generateViewId()
        videoPhoto.layoutParams = ConstraintLayout.LayoutParams(
                photoViewWidth - interval * 2, photoViewWidth - interval * 2)
        val requestOptions = RequestOptions().centerCrop()
        Glide.with(context)
                .load(R.mipmap.ic_media_video_fail)
                .apply(requestOptions)
                .into(videoPhoto)
        clPhotoLayout.addView(videoPhoto)
        val videoPhotoCS = ConstraintSet()
        videoPhotoCS.clone(clPhotoLayout)
        videoPhotoCS.connect(videoPhoto.id, ConstraintSet.TOP, clPhotoLayout.id,
                ConstraintSet.TOP, interval)
        videoPhotoCS.connect(videoPhoto.id, ConstraintSet.LEFT, clPhotoLayout.id,
                ConstraintSet.LEFT, interval)
        videoPhotoCS.connect(videoPhoto.id, ConstraintSet.RIGHT, clPhotoLayout.id,
                ConstraintSet.RIGHT, interval)
        videoPhotoCS.connect(videoPhoto.id, ConstraintSet.BOTTOM, clPhotoLayout.id,
                ConstraintSet.BOTTOM, interval)
        videoPhotoCS.applyTo(clPhotoLayout)
    }

    /**
     * Inflating with a null parent means the badge is added at the ConstraintLayout's default
     * wrap-content size. Its bottom-end position comes from the two dimension margins.
     */
    fun addVideoDuration(clPhotoLayout: ConstraintLayout, videoDurationStr: String?) {
        val videoDurationView = LayoutInflater.from(context).inflate(R.layout
                .item_video_duration, null)
        val videoDurationRelativeLayout = videoDurationView as RelativeLayout
        val videoDuration = videoDurationRelativeLayout
                .findViewById<TextView>(R.id.tv_video_duration)
        // A null string, for example before a duration was ever formatted, leaves the badge text
        // empty.
        videoDuration.text = videoDurationStr
        videoDurationRelativeLayout.id = View.generateViewId()
        clPhotoLayout.addView(videoDurationRelativeLayout)
        val videoDurationCS = ConstraintSet()
        videoDurationCS.clone(clPhotoLayout)
        videoDurationCS.connect(videoDurationRelativeLayout.id,
                ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                context.resources.getDimensionPixelSize(R.dimen
                        .gallery_media_info_video_duration_bottom_interval))
        videoDurationCS.connect(videoDurationRelativeLayout.id, ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END,
                context.resources.getDimensionPixelSize(R.dimen
                        .gallery_media_info_video_duration_right_interval))
        videoDurationCS.applyTo(clPhotoLayout)
    }

    /**
     * Call this before using selection: the totalCount computed here is what setAllSelected copies
     * into selectedCount.
     */
    fun setData(infoList: MutableList<DayMediaInfo>) {
        dayMediaInfoList = infoList
        notifyDataSetChanged()
        // Fresh items carry no selection, so the count starts again.
        selectedCount = 0
        totalCount = 0
        // Example: two days with 3 and 5 items give a totalCount of 8.
        if (!dayMediaInfoList.isNullOrEmpty()) {
            dayMediaInfoList.forEach {
                it.mediaInfoList.forEach {
                    totalCount++
                }
            }
        }
    }

    /**
     * Flags every item on every day, then redraws all rows so the select icons change. An empty
     * list returns early without touching the counts or the view model.
     */
    fun setAllSelected(select: Boolean) {
        if (dayMediaInfoList.isNullOrEmpty()) return
        dayMediaInfoList.forEach {
            it.mediaInfoList.forEach {
                it.mediaSelect = select
            }
        }

        if (select) {
            selectedCount = totalCount
            // postValue lets the view model hear whether everything is now selected.
            galleryViewModel.selectAll.postValue(true)
        } else {
            selectedCount = 0
            galleryViewModel.selectAll.postValue(false)
        }
        notifyDataSetChanged()
    }

    /**
     * The selected items' content Uris (the gallery deletes and shares by Uri). Items without a
     * Uri are skipped, so the result can be shorter than selectedCount.
     */
    fun getSelectedItems(): ArrayList<Uri> {
        val selectList = mutableListOf<Uri>()
        dayMediaInfoList.forEach { dayMediaInfo ->
            dayMediaInfo.mediaInfoList.forEach { mediaInfo ->
                if (mediaInfo.mediaSelect) {
                    val mediaUri = mediaInfo.mediaUri
                    if (mediaUri != null) {
                        selectList.add(mediaUri)
                    }
                }
            }
        }
        return selectList as ArrayList<Uri>
    }

    /**
     * The share type of the selection: the image or video type when all selected items are of
     * that kind, any type when they are mixed.
     */
    fun getSelectedMimeType(): String {
        val types = dayMediaInfoList.flatMap { it.mediaInfoList }
            .filter { it.mediaSelect && it.mediaUri != null }.map { it.mediaType }.toSet()
        return when (types) {
            setOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) -> Constants.MEDIA_TYPE_IMAGE
            setOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) -> Constants.MEDIA_TYPE_VIDEO
            else -> "*/*"
        }
    }

    /**
     * Holds the day title and the grid that onBindViewHolder clears and refills on each bind.
     */
    class MediaInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_photo_info_title)
        val photoGrid: GridLayout = itemView.findViewById(R.id.grid_item_photo_info_photos)
    }
}
