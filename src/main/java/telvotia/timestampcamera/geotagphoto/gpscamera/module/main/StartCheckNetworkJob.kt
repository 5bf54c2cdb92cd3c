/*
 * Checks connectivity after a 5 s wait, but only for users who have not purchased the app. Each
 * failed check increments the activity's offline counter and launches the next check in
 * lifecycleScope. On the third consecutive miss, it shows a NoNetworkDialog.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import androidx.lifecycle.lifecycleScope
import app.components.AppUtils
import telvotia.timestampcamera.geotagphoto.gpscamera.tools.NoNetworkDialog.NoNetworkDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun startCheckNetworkJob(activity: MainActivity) {
    activity.isCreateLoadingDialog = true
    delay(5000)
    // Once the network is back or the app is purchased, nothing reschedules, so polling stops and
    // the counter is not reset.
    if (!activity.isAppPurchased && !AppUtils.isNetworkAvailable(activity.getActivityContext())) {
        activity.countNoInternetConnect++
        if (activity.countNoInternetConnect >= 3) {
            if (!activity.isAppPurchased && activity.isActivityActive) {
                val noNetworkDialog: NoNetworkDialog = NoNetworkDialog()
                noNetworkDialog.show(
                    activity.getSupportFragmentManager(),
                    "No Network"
                )
                activity.countNoInternetConnect = 0
                activity.isCreateLoadingDialog = true
            }
        } else {
            if (activity.isActivityActive) {
                // Starting from 0, the misses come at about 5, 10 and 15 s, so the dialog appears
                // after about 15 s offline.
                activity.checkNetworkJob = activity.lifecycleScope.launch {
                    startCheckNetworkJob(activity)
                }
            } else {
                activity.checkNetworkJob?.cancel(null)
                activity.checkNetworkJob = null
            }
        }
    }
}
