/*
 * Routes clicks from the camera screen's controls to actions on MainActivity. Each control gets
 * its own listener instance, and the constructor's actionId picks the branch; any id not listed
 * falls through to the zoom-bar toggle. Most branches flip public fields of the activity, such as
 * the flash panel, grid, sound, aspect ratio and extra settings. They update the matching views
 * and store the new value through SharedPrefsUtil when TelvoTiaApp.sharedPreferences is non-null.
 * The shutter id 0 either logs analytics and hands a capture to ImageCapture with
 * TakePhotoCallback, or in video mode stops a recording or builds the encoders, AudioRecord and
 * MPEG-4 muxer. It then launches the timer and audio coroutines in the activity's lifecycleScope,
 * after every field they read has been set.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaRecorder
import android.os.Environment
import android.view.Surface
import android.view.View

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.maps.GoogleMap

import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gallery.GalleryActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.gps.GpsActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.preview.PreviewMediaActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.setting.SettingActivity
import telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp.StampActivity

import app.maps.MapsReflection.logContentEvent

import prefs.SharedPrefsUtil

import kotlinx.coroutines.launch

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import app.util.AppHelpers

/**
 * Holds no state of its own beyond the activity and actionId, so the same class can back every
 * button. All work happens in onClick, on the thread that delivers view clicks.
 */
class MainActivityClickListener(val activity: MainActivity, val actionId: Int) :
    View.OnClickListener {

    /**
     * Covers deprecated platform calls used below, such as
     * Environment.getExternalStoragePublicDirectory in the recording branch.
     */
    @Suppress("DEPRECATION")
    override fun onClick(view: View) {
        when(actionId) {
            1 -> {
                activity.startActivity(Intent(activity, SettingActivity::class.java))

            }
            2 -> {
                // The flag and the panel's visibility are changed together so that isFlashSetShown
                // always matches what is on screen; the flash-mode branches 4 to 6 rely on this
                // when they close the panel.
                if (activity.mllCameraFlashSet != null) {
                    if (activity.isFlashSetShown) {
                        activity.isFlashSetShown = false
                        activity.mllCameraFlashSet.visibility = View.GONE
                    }else {
                        activity.isFlashSetShown = true
                        activity.mllCameraFlashSet.visibility = View.VISIBLE
                    }
                }
            }
            // Only runs once a camera provider exists. The selector is swapped first, and then the
            // use case for the current mode is restarted so the new selector takes effect. For a
            // cameraMode other than 1 or 2, the selector changes but no camera is restarted.
            3 -> if(activity.mCameraProvider != null) {
                activity.cameraSelector = if(activity.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA){
                    CameraSelector.DEFAULT_FRONT_CAMERA
                }else{
                    CameraSelector.DEFAULT_BACK_CAMERA
                }
                when(activity.cameraMode){
                    1->{
                        activity.startPhotoCamera()
                    }
                    2->{
                        activity.startVideoCamera()
                    }
                }
            }
            4 -> {
                // Acts only in photo mode and only when the mode actually changes, so repeat taps
                // neither write preferences nor redraw icons. In video mode this branch changes
                // nothing except closing the panel.
                if(activity.cameraMode==1 &&activity.photoFlashMode != ImageCapture.FLASH_MODE_AUTO){
                    activity.photoFlashMode = ImageCapture.FLASH_MODE_AUTO
                    // imageCapture may be null before the photo use case is bound; the stored
                    // photoFlashMode still changes, so the new mode can be applied when capture is
                    // set up.
                    activity.imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(it, "sp_key_camera_falsh_mode", activity.photoFlashMode)
                    }
                    activity.updateFlashIcon(activity.photoFlashMode)
                    activity.updateFlashSelection(activity.photoFlashMode)
                }
                // The panel is closed whether or not the mode changed, keeping isFlashSetShown in
                // step with its visibility.
                activity.isFlashSetShown = false
                activity.mllCameraFlashSet.visibility = View.GONE
            }
            5 -> {
                // In photo mode this sets ImageCapture's flash off. In video mode it stores
                // videoFlashMode 2 under a separate preference key and turns the torch off through
                // cameraControl, because video has no per-capture flash.
                if(activity.cameraMode==1 &&activity.photoFlashMode != ImageCapture.FLASH_MODE_OFF){
                    activity.photoFlashMode = ImageCapture.FLASH_MODE_OFF
                    activity.imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(it, "sp_key_camera_falsh_mode", activity.photoFlashMode)
                    }
                    activity.updateFlashIcon(activity.photoFlashMode)
                    activity.updateFlashSelection(activity.photoFlashMode)
                }else if(activity.cameraMode==2 &&activity.videoFlashMode !=2){
                    activity.videoFlashMode = 2
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(it, "sp_key_camera_video_falsh_mode", activity.videoFlashMode)
                    }
                    activity.updateFlashIcon(activity.videoFlashMode)
                    activity.updateFlashSelection(activity.videoFlashMode)

                    // Torch state is applied right away, so switching off takes effect during
                    // preview and during an active recording.
                    activity.cameraControl?.enableTorch(false)
                }
                activity.isFlashSetShown = false
                activity.mllCameraFlashSet.visibility = View.GONE
            }
            6 -> {
                // This mirrors branch 5: photo mode uses FLASH_MODE_ON, and video mode uses
                // videoFlashMode 1 with the torch turned on. Each case writes only when the value
                // differs from the current one.
                if(activity.cameraMode==1 &&activity.photoFlashMode != ImageCapture.FLASH_MODE_ON){
                    activity.photoFlashMode = ImageCapture.FLASH_MODE_ON
                    activity.imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(
                            it,
                            "sp_key_camera_falsh_mode",
                            activity.photoFlashMode
                        )
                    }
                    activity.updateFlashIcon(activity.photoFlashMode)
                    activity.updateFlashSelection(activity.photoFlashMode)
                } else if (activity.cameraMode == 2 && activity.videoFlashMode != 1) {
                    activity.videoFlashMode = 1
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putInt(
                            it,
                            "sp_key_camera_video_falsh_mode",
                            activity.videoFlashMode
                        )
                    }
                    activity.updateFlashIcon(activity.videoFlashMode)
                    activity.updateFlashSelection(activity.videoFlashMode)

                    activity.cameraControl?.enableTorch(true)
                }
                activity.isFlashSetShown = false
                activity.mllCameraFlashSet.visibility = View.GONE
            }
            7 -> {
                // Restores the photo-mode controls: the toolbar, ratio and shutter-sound
                // containers, and flash icons drawn from photoFlashMode rather than
                // videoFlashMode.
                activity.topToolbar?.visibility = View.VISIBLE

                if (activity.mRlTopFlash != null) {
                    // The flash button is shown only for the back camera. INVISIBLE rather than
                    // GONE keeps its layout space, so the other toolbar items do not shift.
                    if (activity.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                        activity.mRlTopFlash.visibility = View.VISIBLE
                    } else {
                        activity.mRlTopFlash.visibility = View.INVISIBLE
                    }
                }
                activity.ratioContainer?.visibility = View.VISIBLE
                activity.shutterSoundContainer?.visibility = View.VISIBLE
                activity.updateFlashIcon(activity.photoFlashMode)
                activity.updateFlashSelection(activity.photoFlashMode)

                // The defaults cover a scaleType outside 1 to 3; the icon and label then show 4:3,
                // while applyScaleType still receives the unchanged value.
                var resId = R.mipmap.ic_camera_scale_4_3
                var stringId = R.string.camera_set_scale_4_3

                when (activity.scaleType) {
                    1 -> {
                        resId = R.mipmap.ic_camera_scale_4_3
                        stringId = R.string.camera_set_scale_4_3
                    }

                    2 -> {
                        resId = R.mipmap.ic_camera_scale_16_9
                        stringId = R.string.camera_set_scale_16_9
                    }

                    3 -> {
                        resId = R.mipmap.ic_camera_scale_1_1
                        stringId = R.string.camera_set_scale_1_1
                    }
                }
                // The icon, label and preview scale are all updated before the camera restarts, so
                // the rebound photo use case sees the current scaleType.
                activity.ratioIconView?.setBackgroundResource(resId)
                activity.ratioTextView?.text = activity.resources.getString(stringId)
                activity.applyScaleType(activity.scaleType)

                activity.updateModeTabs()

                // The photo camera is started last, after the toolbar and mode tabs are updated.
                activity.startPhotoCamera()
            }
            8 -> {
                activity.switchToVideoMode()
            }
            9 -> {
                // With a latest media item, the preview screen opens with media type 2 at index 0;
                // otherwise the full gallery opens. Both go through launcherGallery, so the
                // activity gets a result back either way.
                if (activity.hasLatestMedia) {
                    val intent = Intent(activity, PreviewMediaActivity::class.java)
                    intent.putExtra("data_key_preview_media_type", 2)
                    intent.putExtra("data_key_preview_media_select_index", 0)

                    activity.launcherGallery.launch(intent)
                } else {
                    val intent = Intent(activity, GalleryActivity::class.java)
                    activity.launcherGallery.launch(intent)
                }
            }
            10 -> {
                // The toggle has no effect while the panel reference is null, so
                // isExtraSettingsShown cannot drift from a panel that does not exist.
                if (activity.extraSettingsPanel != null) {
                    if (activity.isExtraSettingsShown) {
                        activity.isExtraSettingsShown = false
                        activity.extraSettingsPanel?.visibility = View.GONE
                    } else {
                        activity.isExtraSettingsShown = true
                        activity.extraSettingsPanel?.visibility = View.VISIBLE
                    }
                }
            }
            11 -> {
                // Branches 11 and 12 only open another screen and change no state here.
                activity.startActivity(Intent(activity, StampActivity::class.java))
            }
            12 -> {
                activity.startActivity(Intent(activity, GpsActivity::class.java))
            }
            13 -> {
                // The grid changes only when both the button and the overlay exist; otherwise
                // isGridShown and the stored preference stay as they were. The button icon,
                // overlay visibility, flag and preference always move together.
                if (activity.isGridShown) {
                    if (activity.gridButton != null && activity.mGridOverlayView != null) {
                        activity.gridButton?.setBackgroundResource(R.mipmap.ic_camera_grid_off)
                        activity.mGridOverlayView.visibility = View.GONE
                        activity.isGridShown = false
                        TelvoTiaApp.sharedPreferences?.let {
                            SharedPrefsUtil.putBoolean(it, "sp_key_camera_show_grid", false)
                        }
                    }
                } else {
                    if (activity.gridButton != null && activity.mGridOverlayView != null) {
                        activity.gridButton?.setBackgroundResource(R.mipmap.ic_camera_grid_on)
                        activity.mGridOverlayView.visibility = View.VISIBLE
                        activity.isGridShown = true
                        TelvoTiaApp.sharedPreferences?.let {
                            SharedPrefsUtil.putBoolean(it, "sp_key_camera_show_grid", true)
                        }
                    }
                }
            }
            // Cycles the ratio in photo mode only: 1 (4:3) goes to 2 (16:9), 2 goes to 3 (1:1),
            // and 3 goes back to 1. For example, three taps starting at 4:3 return to 4:3. Each
            // step stores the new scaleType before the views update.
            14 -> if (activity.cameraMode == 1) {
                var resId = R.mipmap.ic_camera_scale_4_3
                var stringId = R.string.camera_set_scale_4_3
                when (activity.scaleType) {
                    2 -> {
                        activity.scaleType = 3
                        resId = R.mipmap.ic_camera_scale_1_1
                        stringId = R.string.camera_set_scale_1_1
                        TelvoTiaApp.sharedPreferences?.let {
                            SharedPrefsUtil.putInt(
                                it,
                                "sp_key_camera_scale_type",
                                activity.scaleType
                            )
                        }
                    }
                    1 -> {
                        activity.scaleType = 2
                        resId = R.mipmap.ic_camera_scale_16_9
                        stringId = R.string.camera_set_scale_16_9
                        TelvoTiaApp.sharedPreferences?.let {
                            SharedPrefsUtil.putInt(
                                it,
                                "sp_key_camera_scale_type",
                                activity.scaleType
                            )
                        }
                    }
                    3 -> {
                        activity.scaleType = 1
                        resId = R.mipmap.ic_camera_scale_4_3
                        stringId = R.string.camera_set_scale_4_3
                        TelvoTiaApp.sharedPreferences?.let {
                            SharedPrefsUtil.putInt(
                                it,
                                "sp_key_camera_scale_type",
                                activity.scaleType
                            )
                        }
                    }
                }
                activity.ratioIconView?.setBackgroundResource(resId)
                activity.ratioTextView?.text = activity.resources.getString(stringId)
                // applyScaleType and the camera restart run even when scaleType held an unexpected
                // value and no case matched.
                activity.applyScaleType(activity.scaleType)

                activity.startPhotoCamera()
            }
            // The sound toggle acts only when soundButton exists. isSoundOn decides at shutter
            // time whether shutterPlayer plays.
            15 -> if(activity.soundButton !=null){
                if(activity.isSoundOn){
                    activity.soundButton?.setBackgroundResource(R.mipmap.ic_camera_sound_off)
                    activity.isSoundOn = false
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putBoolean(it, "sp_key_camera_open_sound", false)
                    }
                }else{
                    activity.soundButton?.setBackgroundResource(R.mipmap.ic_camera_sound_on)
                    activity.isSoundOn = true
                    TelvoTiaApp.sharedPreferences?.let {
                        SharedPrefsUtil.putBoolean(it, "sp_key_camera_open_sound", true)
                    }
                }
            }
            0 -> {
                when (activity.cameraMode) {
                    1 -> {
                        // isTakingPhoto blocks repeat taps from starting a second capture while
                        // one is in progress. It is set before any logging or capture work.
                        if(!activity.isTakingPhoto){
                            activity.isTakingPhoto = true
                            // Every analytics event below is sent before the capture starts, so a
                            // capture that fails later is still counted. The stamp events fire for
                            // each stamp flag whose LiveData value equals false.
                            logContentEvent("TakePhoto_Process", "Click_TakePhoto")
                            if(TelvoTiaApp.isFirst){
                                logContentEvent("NewUser_Process", "Click_TakePhoto")
                            }
                            //photo direction
                            if(activity.displayRotation == Surface.ROTATION_270 || activity.displayRotation == Surface.ROTATION_90){
                                // ROTATION_90 and ROTATION_270 count as horizontal; ROTATION_0,
                                // ROTATION_180 and any other value count as vertical.
                                logContentEvent("Photo_Direction", "Horizontal")
                            }else{
                                logContentEvent("Photo_Direction", "Vertical")
                            }
                            //stamp info
                            if (activity.stampViewModel().gpsStamp.value == false) {
                                logContentEvent("Stamp_Information", "GPS")
                            }
                            if (activity.stampViewModel().dateStamp.value == false) {
                                logContentEvent("Stamp_Information", "Date")
                            }
                            if (activity.stampViewModel().altitudeStamp.value == false) {
                                logContentEvent("Stamp_Information", "Altitude")
                            }
                            if (activity.stampViewModel().mapStamp.value == false) {
                                logContentEvent("Stamp_Information", "Map")
                            }
                            if (activity.stampViewModel().weatherStamp.value == false) {
                                logContentEvent("Stamp_Information", "Weather")
                            }
                            //map type
                            when(activity.mapType){
                                GoogleMap.MAP_TYPE_NORMAL->{
                                    logContentEvent("Map_Type","Normal")
                                }
                                GoogleMap.MAP_TYPE_SATELLITE ->{
                                    logContentEvent("Map_Type","Satelite")
                                }
                                GoogleMap.MAP_TYPE_HYBRID ->{
                                    logContentEvent("Map_Type","Hybird")
                                }
                            }
                            //location details
                            if(activity.locationDetailType == 1){
                                // locationDetailType 1 logs a single Default event; any other
                                // value logs one event per enabled address part, so several events
                                // can be sent for one capture.
                                logContentEvent("Location_Details", "Default")
                            }else{
                                if(TelvoTiaApp.showCountry) logContentEvent("Location_Details", "Country")
                                if(TelvoTiaApp.showAdminArea) logContentEvent("Location_Details", "Province")
                                if(TelvoTiaApp.showLocality) logContentEvent("Location_Details", "City")
                                if(TelvoTiaApp.showSubLocality) logContentEvent("Location_Details", "Region")
                                if(TelvoTiaApp.showThoroughfare) logContentEvent("Location_Details", "Street")
                                if(TelvoTiaApp.showPostalCode) logContentEvent("Location_Details", "PostCode")
                            }
                            //ratio
                            when(activity.scaleType){
                                1->{
                                    logContentEvent("Photo_Ratio", "4:3")
                                }
                                2->{
                                    logContentEvent("Photo_Ratio", "16:9")
                                }
                                3->{
                                    logContentEvent("Photo_Ratio", "1:1")
                                }
                            }
                            //stamp note
                            val note = activity.stampNote
                            // The note text itself is sent as the event value, and only when it is
                            // not empty.
                            if(note.isNotEmpty()){
                                logContentEvent("Stamp_Note", note)
                            }
                            
                            // Without an ImageCapture there is nothing to shoot, so the guard flag
                            // is cleared before returning; otherwise the photo branch would never
                            // run again.
                            val imageCapture = activity.imageCapture ?: run { activity.isTakingPhoto = false; return }
                            // The map image view is made visible before the capture call, whether
                            // or not the map stamp is enabled.
                            activity.mImgViewMap.visibility = View.VISIBLE
                            // A map-loaded callback is registered only when the map stamp is on
                            // and the map has already loaded once.
                            if (activity.showMapStamp && activity.isMapLoaded) {
                                activity.mGoogleMap?.setOnMapLoadedCallback(
                                    CameraFrameHandler(
                                        activity,
                                        4
                                    )
                                )
                            }
                            if (activity.isSoundOn) {
                                activity.shutterPlayer?.start()
                            }
                            // The white flash overlay fades from alpha 1 to 0 over 100 ms. Its
                            // listener is built around the same view, and the view is made visible
                            // and opaque first so each shot restarts the fade.
                            activity.shutterFlashView?.let {
                                it.visibility = View.VISIBLE
                                it.alpha = 1f
                                it.animate()
                                    .alpha(0f)
                                    .setDuration(100)
                                    .setListener(HideViewOnAnimationEnd(it))
                            }

                            // Using the main executor delivers TakePhotoCallback on the main
                            // thread, where it can touch the activity's views.
                            imageCapture.takePicture(
                                ContextCompat.getMainExecutor(activity),
                                TakePhotoCallback(activity)
                            )
                        }
                    }
                    2 -> {
                        // The same button starts and stops a recording, chosen by isRecording;
                        // stopping is handed entirely to stopRecording.
                        if (activity.isRecording) {
                            logContentEvent("RecordVideo_Process", "Click_StopRecord")
                            activity.stopRecording()
                        } else {
                            logContentEvent("RecordVideo_Process", "Click_RecordVideo")
                            // The permission check returns before any file, codec or muxer is
                            // created, so a denied request leaves no partial recording state.
                            if (!AppHelpers.hasPermissions(activity.requiredPermissions())) {
                                activity.requestMissingPermissions()
                                return
                            }
                            val picturesDir =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                            // Videos go to a GPSMap_Camera folder under the shared DCIM directory,
                            // which is created on first use.
                            val myDir = File(picturesDir, "GPSMap_Camera")
                            if (!myDir.exists()) {
                                myDir.mkdirs()
                            }
                            // Millisecond precision in the name keeps two recordings started
                            // within the same second from sharing a file.
                            val name =
                                "video_" + SimpleDateFormat(
                                    "yyyy-MM-dd-HH-mm-ss-SSS",
                                    Locale.US
                                ).format(
                                    System.currentTimeMillis()
                                ) + ".mp4"
                            val videoFile = File(myDir, name)
                            // videoFile is stored on the activity before encoding starts, so later
                            // recording code can find the output.
                            activity.videoFile = videoFile
                            if (activity.showMapStamp && activity.isMapLoaded) {
                                activity.mGoogleMap?.setOnMapLoadedCallback(
                                    CameraFrameHandler(
                                        activity,
                                        4
                                    )
                                )
                            }
                            // A camera-idle listener is registered for every recording, unlike the
                            // loaded callback above, which depends on the map stamp.
                            activity.mGoogleMap?.setOnCameraIdleListener(
                                CameraFrameHandler(
                                    activity,
                                    5
                                )
                            )

                            //start record video
                            activity.videoCodec = MediaCodec.createEncoderByType("video/avc")
                            // The encoder size follows the display rotation. With recordWidth 1920
                            // and recordHeight 1080, ROTATION_90 or ROTATION_270 gives 1920x1080
                            // and ROTATION_0 or ROTATION_180 gives 1080x1920. If either record
                            // dimension is 0, these become 1024x576 and 576x1024.
                            val format: MediaFormat
                            var videoWidth: Int
                            var videoHeight: Int
                            if (activity.displayRotation == Surface.ROTATION_270 || activity.displayRotation == Surface.ROTATION_90) {
                                videoWidth = if (activity.recordWidth != 0 && activity.recordHeight != 0) {
                                    activity.recordWidth
                                } else {
                                    1024
                                }
                                videoHeight = if (activity.recordWidth != 0 && activity.recordHeight != 0) {
                                    activity.recordHeight
                                } else {
                                    576

                                }
                                format = MediaFormat.createVideoFormat(
                                    "video/avc",
                                    videoWidth,
                                    videoHeight
                                )
                            } else if (activity.displayRotation == Surface.ROTATION_0 || activity.displayRotation == Surface.ROTATION_180) {
                                videoWidth = if (activity.recordWidth != 0 && activity.recordHeight != 0) {
                                    activity.recordHeight
                                } else {
                                    576
                                }
                                videoHeight = if (activity.recordWidth != 0 && activity.recordHeight != 0) {
                                    activity.recordWidth
                                } else {
                                    1024
                                }

                                format = MediaFormat.createVideoFormat(
                                    "video/avc",
                                    videoWidth,
                                    videoHeight
                                )
                            } else {
                                // Any other rotation value falls back to a fixed 720x1280 and
                                // ignores recordWidth and recordHeight.
                                format = MediaFormat.createVideoFormat(
                                    "video/avc",
                                    720,
                                    1280
                                )
                            }
                            format.setInteger(
                                MediaFormat.KEY_BIT_RATE,
                                5_000_000
                            ) // 5 Mbps
                            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
                            // COLOR_FormatSurface tells the encoder that frames arrive through an
                            // input Surface rather than through byte buffers written by the app.
                            format.setInteger(
                                MediaFormat.KEY_COLOR_FORMAT,
                                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                            )
                            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2) // 2 sec
                            // The encoder is configured with no output surface and no crypto;
                            // CONFIGURE_FLAG_ENCODE makes it encode rather than decode.
                            activity.videoCodec.configure(
                                format,
                                null,
                                null,
                                MediaCodec.CONFIGURE_FLAG_ENCODE
                            )
                            // MediaCodec only allows createInputSurface after configure and before
                            // start, so these three calls must stay in this order.
                            val inputSurface = activity.videoCodec.createInputSurface()
                            activity.videoInputSurface = inputSurface
                            activity.videoCodec.start()

                            // Without RECORD_AUDIO permission, no AudioRecord or audio encoder is
                            // created in this call, and the recording continues with video only.
                            if (ContextCompat.checkSelfPermission(
                                    activity,
                                    Manifest.permission.RECORD_AUDIO
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // The minimum buffer size is taken for 44100 Hz, mono, 16-bit PCM
                                // and passed straight to AudioRecord with the same three settings.
                                val bufferSize = AudioRecord.getMinBufferSize(
                                    44100,
                                    AudioFormat.CHANNEL_IN_MONO,
                                    AudioFormat.ENCODING_PCM_16BIT
                                )
                                activity.audioRecord = AudioRecord(
                                    MediaRecorder.AudioSource.MIC,
                                    44100,
                                    AudioFormat.CHANNEL_IN_MONO,
                                    AudioFormat.ENCODING_PCM_16BIT,
                                    bufferSize
                                )
                                // The AAC-LC encoder uses the same 44100 Hz rate and one channel
                                // as the recorder, so its PCM input needs no conversion.
                                val audioFormat = MediaFormat.createAudioFormat(
                                    MediaFormat.MIMETYPE_AUDIO_AAC,
                                    44100,
                                    1
                                )
                                audioFormat.setInteger(
                                    MediaFormat.KEY_AAC_PROFILE,
                                    MediaCodecInfo.CodecProfileLevel.AACObjectLC
                                )
                                audioFormat.setInteger(
                                    MediaFormat.KEY_BIT_RATE,
                                    128000
                                ) // 128 Kbps
                                activity.audioCodec =
                                    MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
                                activity.audioCodec.configure(
                                    audioFormat,
                                    null,
                                    null,
                                    MediaCodec.CONFIGURE_FLAG_ENCODE
                                )
                                activity.audioCodec.start()
                            }

                            // The muxer opens the output file at its absolute path. Track indices
                            // and muxerStarted are reset so values from an earlier recording do
                            // not carry over.
                            activity.mediaMuxer = MediaMuxer(videoFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                            activity.videoTrackIndex = -1
                            activity.audioTrackIndex = -1
                            activity.muxerStarted = false

                            // The rotation is captured at start, so later changes to
                            // displayRotation during the recording do not alter recordRotation.
                            activity.recordRotation = activity.displayRotation

                            // isRecording and isEncodingVideo are set before the timer and audio
                            // coroutines launch, so both see an active recording from their first
                            // run.
                            activity.isRecording = true
                            activity.isEncodingVideo = true
                            // The previous timer job is cancelled before a new one is launched, so
                            // only one startRecordTimeRefresh loop runs and the count restarts at 0.
                            activity.recordTimeJob?.cancel()
                            activity.recordTimeJob = null
                            activity.recordTime = 0
                            activity.recordTimeJob =
                                activity.lifecycleScope.launch { startRecordTimeRefresh(activity) }
                            if (activity.mediaMuxer != null) {
                                val audioRecord = activity.audioRecord
                                if (audioRecord != null) {
                                    // The recorder is started and the flags reset before
                                    // startAudioRecordingJob launches, so the coroutine starts against an
                                    // active AudioRecord with audioInputEnded false.
                                    audioRecord.startRecording()
                                    activity.isAudioRecording = true
                                    activity.audioInputEnded = false
                                    activity.lifecycleScope.launch { startAudioRecordingJob(activity) }
                                }
                            }
                            // The record UI and the start event come last, after the encoders,
                            // muxer and coroutines are in place.
                            activity.updateRecordUi(true)
                            logContentEvent("RecordVideo_Process", "RecordVideo_Start")
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                // toggles the zoom bar; hiding it also cancels its pending job
                if (!activity.isZoomBarShown) {
                    activity.mSeekBarZoomInfoRatio?.visibility = View.VISIBLE
                    activity.mRlZoomInfoRatio?.setBackgroundResource(R.drawable.zoom_info_ratio_round_border)
                    activity.isZoomBarShown = true
                    // Showing the bar also schedules it to hide on its own, and the bordered
                    // background marks the expanded state. Hiding cancels hideZoomInfoJob so a
                    // pending auto-hide cannot fire after a manual one.
                    activity.scheduleHideZoomInfo()
                } else {
                    activity.mSeekBarZoomInfoRatio?.visibility = View.GONE
                    activity.mRlZoomInfoRatio?.setBackgroundResource(R.drawable.zoom_info_ratio_round)
                    activity.isZoomBarShown = false
                    activity.hideZoomInfoJob?.cancel()
                }
            }
        }

    }
}
