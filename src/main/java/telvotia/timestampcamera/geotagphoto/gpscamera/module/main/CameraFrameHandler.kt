package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

/**
 * The camera screen's map and frame callbacks, told apart by kind (4 map loaded before a photo, 5
 * camera idle while recording, 7 map refresh, 0 frame analysis). MapDelegate names this type; the
 * camera-screen issue gives it its work. The map calls it through the GoogleMap callback interfaces
 * it implements (OnMapLoadedCallback, SnapshotReadyCallback, OnCameraIdleListener).
 */
class CameraFrameHandler(val activity: MainActivity, val kind: Int)
