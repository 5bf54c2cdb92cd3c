package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.net.Uri
import app.maps.MapsReflection

// Names the camera screen's files use for things written once elsewhere.

/** CameraBindTask's name for the pinch listener. */
typealias ZoomScaleListener = PinchZoomListener

/** StartCameraLayoutChangeJob's name for the interstitial load callback. */
typealias MainAdLoadCallback = InterstitialAdCallback

/** The analytics event the files of this package log without a qualifier. */
fun logContentEvent(eventName: String?, pageName: String) = MapsReflection.logContentEvent(eventName, pageName)

/** A photo saved through MediaStore: its EXIF gets the GPS position. */
fun showSavedImage(activity: MainActivity, uri: Uri) = writeUriExif(activity, uri)

/** A photo saved as a file (before Android 10): its EXIF gets the GPS position. */
suspend fun showSavedPhotoPath(path: String, activity: MainActivity) = writeFilePathExif(activity, path)

/** The audio loop of a recording. */
suspend fun startAudioRecordingBlock(activity: MainActivity) = writeAudioRecording(activity)
