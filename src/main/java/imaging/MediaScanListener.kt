/*
 * Only logs the scanned path together with the content Uri the scanner assigned. That Uri may be
 * null if the scan failed.
 */
package imaging

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import telvotia.timestampcamera.geotagphoto.gpscamera.common.viewmode.StampViewMode

/** Told when the media scanner has indexed a photo written straight to DCIM (before Android 10). */
class MediaScanListener(private val stampViewMode: StampViewMode) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {
        Log.d("MediaScan", "Scanned $path as $uri")
    }
}
