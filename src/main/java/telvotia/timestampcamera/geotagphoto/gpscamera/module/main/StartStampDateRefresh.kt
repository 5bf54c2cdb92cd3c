/*
 * Calls mloadStamps once a second until the coroutine is cancelled.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import kotlinx.coroutines.delay

suspend fun startStampDateRefresh(activity: MainActivity) {
    while (true) {
        activity.mloadStamps()
        delay(1000)
    }
}
