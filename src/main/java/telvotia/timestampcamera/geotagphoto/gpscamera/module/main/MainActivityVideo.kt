/*
 * Records the camera frames and microphone sound into an MP4 with the stamp drawn in.
 * refreshVideoStamp draws the stamp view into a bitmap on the main thread. encodeVideoFrame turns
 * each analyzer frame upright, scales it to cover the encoder's size, lays that bitmap over it and
 * posts it to the encoder's input surface; drainVideo then moves the encoded output to the muxer.
 * Audio output goes through drainAudioOutput. addMuxerTrack starts the muxer only once every
 * expected track has a format. videoLock, audioLock and muxerLock guard the video encoder, the
 * microphone with its encoder, and the muxer, and stopRecording takes them in the order audio,
 * video, muxer before it saves.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.Surface
import android.view.View
import androidx.camera.core.ImageProxy
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import media.standin.EncoderInputSurface
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import java.io.File

// Video recording of the camera screen: frames with the stamp into the H.264 encoder, the encoders'
// output into the MP4 muxer, and the end of a recording. The start is MainActivityClickListener's
// shutter in video mode.

private const val TAG = "RecordVideo"

/**
 * The controls while recording: the timer shows and the mode tabs and camera switch hide; the stamp
 * is drawn for the video frames.
 */
fun MainActivity.updateRecordUi(recording: Boolean) {
    tvRecordTimer?.visibility = if (recording) View.VISIBLE else View.GONE
    // Resets the timer text only on stop, so the next recording starts from zero on screen.
    if (!recording) tvRecordTimer?.text = "00:00:00"
    val others = if (recording) View.INVISIBLE else View.VISIBLE
    findViewById<View>(R.id.main_ll_mode_tabs)?.visibility = others
    findViewById<View>(R.id.main_img_top_switch)?.visibility = others
    mImgBottomGallery?.isEnabled = !recording
    updateModeTabs()
    if (recording) {
        // Restarts the frame count for each recording; encodeVideoFrame increments it.
        videoFrameCount = 0
        refreshVideoStamp()
    } else {
        // Clearing the bitmap stops drawVideoFrame from laying an old stamp over later frames.
        videoStampBitmap = null
    }
}

/** Draws the stamp as the screen shows it, for the next video frames (main thread). */
fun MainActivity.refreshVideoStamp() {
    val stamp = mRlStampInfoAll
    // Draws nothing before layout or while the stamp isn't VISIBLE, and frames are then encoded
    // without a stamp.
    if (stamp.width <= 0 || stamp.height <= 0 || stamp.visibility != View.VISIBLE) {
        videoStampBitmap = null
        return
    }
    // Makes a new bitmap on each call, the size of the view in pixels, and replaces the previous
    // one.
    val bitmap = Bitmap.createBitmap(stamp.width, stamp.height, Bitmap.Config.ARGB_8888)
    stamp.draw(Canvas(bitmap))
    // Uses the preview's width as the screen scale the stamp was laid out at, and drawVideoFrame
    // divides the video width by it. Falls back to the stamp's own width before the preview is
    // measured.
    videoStampScreenWidth = if (mPreviewView.width > 0) mPreviewView.width else stamp.width
    videoStampBitmap = bitmap
}

/**
 * One camera frame (analyzer thread): drawn upright and filling the video's frame, the stamp over
 * its bottom-left corner, into the encoder's input surface; then what the encoder has ready goes to
 * the muxer.
 */
fun MainActivity.encodeVideoFrame(image: ImageProxy) {
    synchronized(videoLock) {
        // Checks the flag inside the lock. A frame that arrives after stopRecording cleared it
        // returns before touching the codec that stopRecording releases under the same lock.
        if (!isEncodingVideo) return
        val format = videoCodec.inputFormat
        val width = format.getInteger(MediaFormat.KEY_WIDTH)
        val height = format.getInteger(MediaFormat.KEY_HEIGHT)
        // The host may have no codec device behind createInputSurface(): its stand-in takes the frames.
        val surface = videoInputSurface ?: EncoderInputSurface(videoCodec, width, height).also { videoInputSurface = it }
        // lockCanvas(null) locks the whole surface. The finally block posts it even if drawing
        // throws, so the surface is never left locked.
        val canvas = surface.lockCanvas(null)
        try {
            drawVideoFrame(canvas, image.toBitmap(), image.imageInfo.rotationDegrees, width, height)
        } finally {
            surface.unlockCanvasAndPost(canvas)
        }
        videoFrameCount++
        drainVideo(false)
    }
}

private fun MainActivity.drawVideoFrame(canvas: Canvas, frame: Bitmap, rotationDegrees: Int, width: Int, height: Int) {
    // Fills with black wherever the turned frame doesn't reach.
    canvas.drawColor(Color.BLACK)
    // A landscape recording turns the frame with the device.
    val extra = when (recordRotation) {
        Surface.ROTATION_90 -> -90
        Surface.ROTATION_270 -> 90
        Surface.ROTATION_180 -> 180
        else -> 0
    }
    // The double modulo keeps the sum in 0..359 even when it is negative. Sensor 90 with
    // ROTATION_90 gives 0, and sensor 0 with ROTATION_90 gives 270.
    val rotation = ((rotationDegrees + extra) % 360 + 360) % 360
    val turnedWidth = if (rotation % 180 == 0) frame.width else frame.height
    val turnedHeight = if (rotation % 180 == 0) frame.height else frame.width
    // Takes the larger ratio so the frame covers the whole video and the overflow is cropped. A
    // 640×480 frame turned 90° into 1080×1920 gives max(1080/480, 1920/640) = max(2.25, 3.0) =
    // 3.0.
    val scale = maxOf(width / turnedWidth.toFloat(), height / turnedHeight.toFloat())
    val matrix = Matrix().apply {
        // Centres the frame on the origin, rotates and scales it there, then moves it to the
        // middle of the video. Each post step applies after the previous one, so the order
        // matters.
        postTranslate(-frame.width / 2f, -frame.height / 2f)
        postRotate(rotation.toFloat())
        postScale(scale, scale)
        postTranslate(width / 2f, height / 2f)
    }
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    canvas.drawBitmap(frame, matrix, paint)
    val stamp = videoStampBitmap ?: return
    // Converts screen pixels to video pixels. A 1080 px preview and a 720 px wide video give
    // 0.667, so the stamp shrinks by a third. coerceAtLeast(1) avoids dividing by zero.
    val stampScale = width / videoStampScreenWidth.coerceAtLeast(1).toFloat()
    // The margin shrinks with the stamp but never grows beyond its screen size.
    val margin = resources.getDimension(R.dimen.stamp_info_bottom) * minOf(1f, stampScale)
    val stampWidth = (stamp.width * stampScale).toInt()
    val stampHeight = (stamp.height * stampScale).toInt()
    val bottom = (height - margin).toInt()
    // Pins the stamp to the left edge, its bottom one margin above the frame's bottom.
    canvas.drawBitmap(stamp, null, Rect(0, bottom - stampHeight, stampWidth, bottom), paint)
}

/**
 * Moves what the video encoder has ready into the muxer. While recording it takes only what is ready;
 * at the end it waits a little for the end of stream, which a host without a codec device never sends.
 */
fun MainActivity.drainVideo(endOfStream: Boolean) {
    val info = MediaCodec.BufferInfo()
    // idle counts empty polls at the end of the stream, and guard caps the loop at 1000 rounds.
    var idle = 0
    var guard = 0
    while (guard++ < 1000) {
        // At the end, each poll waits up to 10 ms, so ten empty polls give up after about 100 ms.
        // While recording, the poll doesn't wait.
        val index = videoCodec.dequeueOutputBuffer(info, if (endOfStream) 10_000L else 0L)
        when {
            index == MediaCodec.INFO_TRY_AGAIN_LATER -> if (!endOfStream || ++idle >= 10) return
            // A format announcement registers the video track and may start the muxer.
            index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> addMuxerTrack(true, videoCodec.outputFormat)
            index >= 0 -> {
                writeSample(videoTrackIndex, videoCodec, index, info)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
            }
        }
    }
}

/** Moves what the audio encoder has ready into the muxer, starting from a dequeue's result. */
fun MainActivity.drainAudioOutput(firstIndex: Int, info: MediaCodec.BufferInfo) {
    // The caller has already dequeued once. The loop goes on with non-waiting dequeues for at most
    // 64 rounds.
    var index = firstIndex
    var guard = 0
    while (guard++ < 64) {
        when {
            index == MediaCodec.INFO_TRY_AGAIN_LATER -> return
            index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> addMuxerTrack(false, audioCodec.outputFormat)
            index >= 0 -> {
                writeSample(audioTrackIndex, audioCodec, index, info)
                if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) return
            }
        }
        index = audioCodec.dequeueOutputBuffer(info, 0)
    }
}

/** Sound can't be read ahead of the clock: a host whose microphone never blocks is held to real time. */
fun MainActivity.paceAudioRead(bytes: Int) {
    // Ignores zero or negative counts.
    if (bytes <= 0) return
    // Starts the clock at the first counted read; stopRecording sets it back to 0.
    if (audioStartNanos == 0L) audioStartNanos = System.nanoTime()
    audioBytesRead += bytes
    // 44.1 kHz, 16-bit mono: 88,200 bytes a second.
    val aheadNanos = audioBytesRead * 1_000_000_000L / 88_200 - (System.nanoTime() - audioStartNanos)
    // After 176,400 bytes the sound covers 2 s. If only 1.5 s has passed, the thread sleeps 0.5 s.
    if (aheadNanos > 0) Thread.sleep(aheadNanos / 1_000_000, (aheadNanos % 1_000_000).toInt())
}

/** A track's format is known: the muxer starts once every track of the recording has one. */
private fun MainActivity.addMuxerTrack(video: Boolean, format: MediaFormat) {
    synchronized(muxerLock) {
        // Ignores a format with no muxer, or one that arrives after the start, since MediaMuxer
        // takes no tracks once started.
        val muxer = mediaMuxer ?: return
        if (muxerStarted) return
        if (video && videoTrackIndex < 0) videoTrackIndex = muxer.addTrack(format)
        if (!video && audioTrackIndex < 0) audioTrackIndex = muxer.addTrack(format)
        // Without audio, the video track alone starts the muxer.
        if (videoTrackIndex >= 0 && (!isRecordAudio || audioTrackIndex >= 0)) {
            muxer.start()
            muxerStarted = true
        }
    }
}

private fun MainActivity.writeSample(track: Int, codec: MediaCodec, index: Int, info: MediaCodec.BufferInfo) {
    // Gets the buffer before the lock. It goes back to the codec at the end whether or not it was
    // written.
    val buffer = codec.getOutputBuffer(index)
    // Codec configuration went into the track's format already.
    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) info.size = 0
    synchronized(muxerLock) {
        val muxer = mediaMuxer
        // Drops samples that come before the muxer starts or that belong to a track not yet added.
        if (muxer != null && muxerStarted && track >= 0 && info.size > 0 && buffer != null) {
            // Position and limit frame exactly the encoded bytes for writeSampleData.
            buffer.position(info.offset)
            buffer.limit(info.offset + info.size)
            muxer.writeSampleData(track, buffer, info)
        }
    }
    codec.releaseOutputBuffer(index, false)
}

/**
 * Ends a recording: the microphone and both encoders stop (their last output into the muxer), the
 * muxer closes its file, the file is saved under DCIM/GPSMap_Camera through MediaStore, and the
 * gallery button shows it.
 */
fun MainActivity.stopRecording() {
    if (!isRecording) return
    // Lowers the flags first, so encodeVideoFrame returns early once it gets videoLock.
    isRecording = false
    isEncodingVideo = false
    isAudioRecording = false
    recordTimeJob?.cancel()
    recordTimeJob = null
    recordTime = 0
    synchronized(audioLock) {
        val recorder = audioRecord
        if (recorder != null) {
            try {
                // stop may throw if the microphone is already stopped; release runs either way.
                recorder.stop()
            } catch (e: IllegalStateException) {
                Log.w(TAG, "Microphone already stopped", e)
            }
            recorder.release()
            try {
                val input = audioCodec.dequeueInputBuffer(10_000)
                // Queues an empty buffer flagged end-of-stream, which tells the encoder no more
                // input follows. If no input buffer frees up within 10 ms, no flag is sent.
                if (input >= 0) audioCodec.queueInputBuffer(input, 0, 0, System.nanoTime() / 1000, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                val info = MediaCodec.BufferInfo()
                // One waiting dequeue of up to 10 ms starts the drain, which then loops without
                // waiting.
                drainAudioOutput(audioCodec.dequeueOutputBuffer(info, 10_000), info)
                audioCodec.stop()
            } catch (e: IllegalStateException) {
                Log.w(TAG, "Audio encoder already stopped", e)
            }
            audioCodec.release()
        }
        audioRecord = null
        // Marks audio input as ended and resets the pacing counters for the next recording.
        audioInputEnded = true
        audioBytesRead = 0
        audioStartNanos = 0
    }
    synchronized(videoLock) {
        try {
            // signalEndOfInputStream applies only to the codec's own input surface. With
            // EncoderInputSurface, drainVideo(true) ends after ten empty polls instead.
            if (videoInputSurface !is EncoderInputSurface) videoCodec.signalEndOfInputStream()
            drainVideo(true)
            videoCodec.stop()
        } catch (e: IllegalStateException) {
            Log.w(TAG, "Video encoder already stopped", e)
        }
        videoCodec.release()
        videoInputSurface?.release()
        videoInputSurface = null
    }
    synchronized(muxerLock) {
        mediaMuxer?.let {
            try {
                // Calls stop only on a started muxer; if not every track got a format, the muxer
                // is only released.
                if (muxerStarted) it.stop()
            } catch (e: IllegalStateException) {
                Log.w(TAG, "Muxer stop failed", e)
            }
            it.release()
        }
        mediaMuxer = null
        muxerStarted = false
        // -1 marks both tracks as not added, for addMuxerTrack.
        videoTrackIndex = -1
        audioTrackIndex = -1
    }
    // Saves only after the muxer has closed the file.
    videoFile?.let { saveVideo(it) }
    updateRecordUi(false)
}

/** Android 10 and later: the muxer's file goes into MediaStore; before: the media scanner indexes it. */
private fun MainActivity.saveVideo(file: File) {
    if (!file.exists()) return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Moves the file into the cache first. If the rename fails, for example across volumes, it
        // copies and deletes instead.
        val temp = File(cacheDir, file.name)
        if (!file.renameTo(temp)) {
            file.copyTo(temp, overwrite = true)
            file.delete()
        }
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/GPSMap_Camera")
        }
        val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        if (uri != null) {
            contentResolver.openOutputStream(uri)?.use { out -> temp.inputStream().use { it.copyTo(out) } }
            val path = uriutils.UriPathUtils.getPath(this, uri)
            // Points videoFile at the MediaStore file when its path resolves; otherwise videoFile
            // keeps its earlier value.
            if (path != null) videoFile = File(path)
        }
        temp.delete()
    } else {
        // Before Android 10 the file stays where the muxer wrote it, and the scanner only indexes
        // it.
        MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), arrayOf("video/mp4"), null)
    }
    videoFile?.let { saved -> lifecycleScope.launch { CheckVideoFileLauncher(saved)() } }
    afterPhotoSaved()
}
