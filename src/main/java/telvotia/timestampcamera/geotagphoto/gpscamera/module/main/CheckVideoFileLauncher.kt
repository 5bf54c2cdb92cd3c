/*
 * Reads a video file's duration metadata on the IO dispatcher and logs one analytics event marking
 * the recording as normal or broken.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.media.MediaMetadataRetriever
import app.maps.MapsReflection.logContentEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckVideoFileLauncher(private val videoFile: File) {
    suspend operator fun invoke() = withContext(Dispatchers.IO) {
        // check video file duration
        var isNormal: Boolean
        // A missing key, an unparsable value or any thrown exception all give null here, and only
        // a positive duration counts as normal.
        val duration: Long? = let {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoFile.absolutePath)
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } finally {
                // Runs on success and failure alike, so the retriever is always freed.
                retriever.release()
            }
        }
        isNormal = duration != null && duration > 0L
        if (isNormal) {
            logContentEvent("RecordVideo_Result", "Video_Normal")
        } else {
            logContentEvent("RecordVideo_Result", "Video_Broken")
        }
    }
}
