/*
 * Delegates map-ready handling to setUpMap on the activity.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.stamp

fun StampActivity.onMapReadyTask() {
    setUpMap()
}
