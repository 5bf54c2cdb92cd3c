/*
 * Counts address retries inside a 60-second window and calls handleNetworkRetry when the count
 * reaches retryMode's limit.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

fun StampActivity.retryAddressUpdate() {
    val now = System.currentTimeMillis()
    val maxRetries = when (retryMode) {
        1 -> 4  
        2 -> 2 
        else -> 1
    }
    // The first call, or one more than 60 s after the last reset, resets the count.
    if (now - lastRetryTime > 60000 || lastRetryTime == 0L) {
        lastRetryTime = System.currentTimeMillis()
        retryCount = 0
    } else {
        retryCount++
    }

    if (retryCount >= maxRetries && !isRetryStopped) {
        handleNetworkRetry()
        return
    }
}
