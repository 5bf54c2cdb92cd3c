/*
 * Calls updateStampDate every second until the calling coroutine is cancelled at delay.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import kotlinx.coroutines.delay

// loop every 1000ms: updateStampDate()
internal suspend fun StampActivity.startStampDateRefresh() {
    while (true) {
        updateStampDate()
        delay(1000L)
    }
}
