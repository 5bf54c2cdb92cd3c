/*
 * Waits five seconds, then calls handleNetworkRetry from the coroutine.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

import kotlinx.coroutines.delay

suspend fun StampActivity.checkNetworkAfterDelay() {
    delay(5000)
    handleNetworkRetry()
}
