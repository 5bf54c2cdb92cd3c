package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

suspend fun startRecordTimeRefresh(activity: MainActivity) {
    // The loop runs until the coroutine is cancelled. While recordTime is 0, the text stays
    // 00:00:00.
    while (true) {
        var videoString = "00:00:00"
        if (activity.recordTime > 0) {
            // recordTime is in milliseconds, e.g. 3725000 ms is 3725 s, shown as 01:02:05.
            val totalSeconds: Long = TimeUnit.MILLISECONDS.toSeconds(activity.recordTime)
            val h = totalSeconds / 3600
            val m = (totalSeconds - h * 3600) / 60
            val s = totalSeconds - h * 3600 - m * 60
            videoString = String.format("%02d:%02d:%02d", h, m, s)
        }
        if (activity.tvRecordTimer != null) {
            activity.tvRecordTimer!!.setText(videoString)
        }
        delay(1000)
        // Advances by a fixed 1000 per tick instead of reading the clock.
        activity.recordTime += 1000
    }
}
