/*
 * Feeds recorded audio while recording with audio is active, running each step on the IO
 * dispatcher.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun writeAudioRecording(mainActivity: MainActivity) {
    // Keeps writing audio data while recording with audio is active
    while (mainActivity.isRecording && mainActivity.isRecordAudio && mainActivity.isAudioRecording) {
        withContext(
            Dispatchers.IO
        ) {
            // Holding audioLock keeps recordAudio calls from overlapping with other code that
            // locks it.
            synchronized(mainActivity.audioLock) {
                mainActivity.recordAudio()
            }
        }
    }
}
