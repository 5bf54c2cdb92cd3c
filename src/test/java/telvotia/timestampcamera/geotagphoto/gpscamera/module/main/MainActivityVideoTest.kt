/*
 * Records a video from the shutter on the camera screen, then checks the recording state, the
 * saved file and the return to photo mode. setUp adds an AAC encoder to Robolectric's codec list,
 * with 8192-byte input and output buffers that copy input straight to output, so the audio path
 * has an encoder to open. The test waits for frames and recording time to build up before
 * stopping.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.media.MediaFormat
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaCodec
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityVideoTest {

    @Before
    fun setUp() {
        CameraScreen.prepareHost()
        // The host's AAC encoder: a pass-through with buffers that take the 2048-byte blocks the app reads.
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, ShadowMediaCodec.CodecConfig(8192, 8192) { input, output -> output.put(input) })
    }

    @Test
    fun startAndStopFromTheShutterSavesTheVideoAndResetsTheTimer() {
        val activity = CameraScreen.show(CameraScreen.create())
        activity.findViewById<View>(R.id.main_tv_mode_video).performClick()
        // Mode 2 is video, and binding must finish before the shutter is pressed.
        assertTrue(CameraScreen.await { activity.cameraMode == 2 && !activity.isBindingCamera })

        val shutter = activity.findViewById<View>(R.id.main_img_capture)
        shutter.performClick()
        assertTrue(activity.isRecording)
        // Kept by reference so it can be compared with the stamp bitmap in use later.
        val firstStamp = activity.videoStampBitmap
        // Requires at least 5 frames and at least 1000 ms of recording.
        val recorded = CameraScreen.await { activity.videoFrameCount >= 5 && activity.recordTime >= 1000 }
        assertTrue("frames ${activity.videoFrameCount} time ${activity.recordTime} encoding ${activity.isEncodingVideo}", recorded)
        // The video's stamp is drawn again as the live stamp's clock ticks.
        assertTrue(activity.videoStampBitmap != null && activity.videoStampBitmap !== firstStamp)
        shutter.performClick()

        assertTrue(!activity.isRecording)
        // Stopping clears both the elapsed time and the timer label.
        assertEquals(0L, activity.recordTime)
        assertEquals("00:00:00", activity.tvRecordTimer!!.text.toString())
        val path = activity.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns.DATA),
            "${MediaStore.MediaColumns.RELATIVE_PATH} = ?", arrayOf("DCIM/GPSMap_Camera/"), null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
        // The muxer wrote the encoder's video samples (one "VFRM" frame sample each) into the file.
        val bytes = File(path!!).readBytes()
        assertTrue(bytes.size > 0)
        // ISO-8859-1 maps each byte to one char, so the marker can be searched for in binary data.
        assertTrue(String(bytes, Charsets.ISO_8859_1).contains("VFRM"))

        // The photo tab brings the photo camera and its shutter back.
        activity.findViewById<View>(R.id.main_tv_mode_photo).performClick()
        // Mode 1 is photo.
        assertTrue(CameraScreen.await { activity.cameraMode == 1 && !activity.isBindingCamera })
        assertEquals(activity.getString(R.string.camera_mode_photo), activity.findViewById<TextView>(R.id.main_tv_capture).text.toString())
    }
}
