package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

internal class FrameAnalyzer : ImageAnalysis.Analyzer {

    // Frames are released right away without being analysed
    override fun analyze(image: ImageProxy) {
        // CameraX sends no further frames until each one is closed.
        image.close()
    }
}
