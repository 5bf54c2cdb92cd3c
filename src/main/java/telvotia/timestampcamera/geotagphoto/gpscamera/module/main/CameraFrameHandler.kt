/*
 * One class serves four callback kinds, chosen by the kind number. takeSnapshot passes the map
 * events on to a fresh kind-7 instance, which puts the snapshot on screen.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.graphics.Bitmap
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.maps.GoogleMap

/**
 * The camera screen's frame and map callbacks, by kind: 0 the video analyzer (each camera frame with
 * the stamp into the video encoder), 4 the mini-map has loaded and 5 its camera stopped moving (both
 * take a snapshot), 7 the snapshot is ready (it goes over the map on the stamp, since a map view does
 * not draw into a bitmap).
 */
class CameraFrameHandler(private val activity: MainActivity, private val kind: Int) :
    ImageAnalysis.Analyzer,
    GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnCameraIdleListener,
    GoogleMap.SnapshotReadyCallback {

    override fun analyze(image: ImageProxy) {
        try {
            if (kind == 0 && activity.isEncodingVideo) activity.encodeVideoFrame(image)
        } finally {
            // Closed even when encoding throws, because CameraX gives the analyzer no new frame
            // until this one is closed.
            image.close()
        }
    }

    override fun onMapLoaded() {
        activity.isMapLoaded = true
        takeSnapshot()
    }

    override fun onCameraIdle() {
        takeSnapshot()
    }

    override fun onSnapshotReady(snapshot: Bitmap?) {
        // A null snapshot keeps the previous image.
        if (snapshot != null) activity.mImgViewMap.setImageBitmap(snapshot)
    }

    private fun takeSnapshot() {
        // While there is no map yet, no snapshot is taken.
        activity.mGoogleMap?.snapshot(CameraFrameHandler(activity, 7))
    }
}
