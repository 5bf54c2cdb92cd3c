/*
 * Gets location fixes from the fused provider client and shows the current or selected position on
 * an embedded map. startLocationUpdates stores the client and callback it creates and reuses them
 * on later calls, so stopLocationUpdates can remove the same registration. setupStampMap builds a
 * MapView, and its ready map goes to onStampMapReady, which stores it, sets its type and marks the
 * position.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import app.maps.MapsReflection
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import telvotia.timestampcamera.geotagphoto.gpscamera.R

// The camera screen's location: the fused client's fixes, and the stamp's mini-map.

/**
 * One fix now (the last known location, through handleLocationUpdate), then periodic fixes every
 * locationUpdateInterval unless the frequency is manual (3).
 */
fun MainActivity.startLocationUpdates() {
    if (!hasLocationPermission()) return
    val client = locationClient ?: LocationServices.getFusedLocationProviderClient(this).also { locationClient = it }
    client.lastLocation.addOnSuccessListener { location: Location? -> handleLocationUpdate(location) }
    // In manual mode only the one-shot fix is delivered, and isLocationUpdatesStarted is left
    // unchanged.
    if (locationUpdateMode == 3) return
    // The fastest interval equals the interval, so fixes arrive no more often than
    // locationUpdateInterval.
    val request = LocationRequest.create()
        .setInterval(locationUpdateInterval)
        .setFastestInterval(locationUpdateInterval)
        .setPriority(Priority.PRIORITY_HIGH_ACCURACY)
    // Removal needs the same callback object that was registered, so it is kept in
    // locationCallback.
    val callback = locationCallback ?: LocationUpdateCallback(this).also { locationCallback = it }
    // Callbacks run on the main looper.
    client.requestLocationUpdates(request, callback, Looper.getMainLooper())
    isLocationUpdatesStarted = true
}

fun MainActivity.stopLocationUpdates() {
    val callback = locationCallback
    // If no callback was ever made, nothing is removed, but the flag is still cleared.
    if (callback != null) locationClient?.removeLocationUpdates(callback)
    isLocationUpdatesStarted = false
}

/** The stamp's mini-map: a MapView in the map box, its map kept in mGoogleMap once ready. */
fun MainActivity.setupStampMap(savedInstanceState: Bundle?) {
    val container = mStampMapContainer as? ViewGroup ?: return
    val mapView = MapView(this)
    // Index 0 places the map below the container's other children.
    container.addView(mapView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    // A null bundle gives the map a fresh state.
    mapView.onCreate(savedInstanceState?.getBundle(MAP_STATE_KEY))
    mMapView = mapView
    mapView.getMapAsync { map -> onStampMapReady(map) }
}

private const val MAP_STATE_KEY = "main_stamp_map_view"

/** The map is ready: the chosen type, the current position marked, a snapshot once it has drawn. */
fun MainActivity.onStampMapReady(map: GoogleMap) {
    mGoogleMap = map
    map.mapType = mapType
    // With no position, the map keeps its default camera and gets no marker.
    if (hasLocation || hasSelectedLocation) {
        val latLng = LatLng(latitude, longitude)
        // Clearing first leaves a single marker, anchored with its bottom centre on the point.
        map.clear()
        map.addMarker(MarkerOptions().position(latLng).icon(MapsReflection.fromResourceId(R.mipmap.ic_markers_default)).anchor(0.5f, 1f))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13f))
    }
    map.setOnMapLoadedCallback(CameraFrameHandler(this, 4))
}
