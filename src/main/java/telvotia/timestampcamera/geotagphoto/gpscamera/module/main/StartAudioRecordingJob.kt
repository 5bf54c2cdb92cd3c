/*
 * Runs writeAudioRecording for the activity on the IO dispatcher and suspends until it finishes.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun startAudioRecordingJob(activity: MainActivity) {
    withContext(Dispatchers.IO) {
        writeAudioRecording(activity)
    }
}
