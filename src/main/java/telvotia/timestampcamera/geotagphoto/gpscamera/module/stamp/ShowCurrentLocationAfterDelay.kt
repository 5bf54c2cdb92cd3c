/*
 * Marks locating, waits five seconds, then calls updateLocation(true) if no address arrived.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import kotlinx.coroutines.delay

suspend fun StampActivity.showCurrentLocationAfterDelay() {
    isLocating = true
    delay(5000)
    if (!isLocationFound) {
        updateLocation(true)
    }
}
