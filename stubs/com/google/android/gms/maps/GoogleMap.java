// Stand-in for Play services maps' GoogleMap (the maps SDK is not used here): the public face of the
// stand-in map (MapRenderer). The app calls it by the SDK's names and by its short names: a
// addMarker, b clear, c getCameraPosition, d moveCamera, h setOnMapLoadedCallback.
package com.google.android.gms.maps;

import android.graphics.Bitmap;

import com.google.android.gms.internal.maps.c_2;
import com.google.android.gms.maps.internal.CallbackBinder;
import com.google.android.gms.maps.internal.MapRenderer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import wrapper.HandleUtils;

public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener extends app.map.remote.OnCameraIdleListener {
    }

    public interface OnCameraMoveStartedListener extends app.map.remote.OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;
    }

    public interface OnCameraMoveListener extends app.map.remote.OnCameraMoveListener {
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    private final MapRenderer renderer;

    public GoogleMap(MapRenderer renderer) {
        this.renderer = renderer;
    }

    /**
     * Unlike the Maps SDK, which rejects null options with a NullPointerException and can return
     * null, this stub passes the options to the renderer unchecked and always returns a new
     * Marker.
     */
    public Marker addMarker(MarkerOptions options) {
        return new Marker(c_2.o3(renderer.addMarker(options)));
    }

    public Marker a(MarkerOptions options) {
        return addMarker(options);
    }

    public void clear() {
        renderer.clear();
    }

    public void b() {
        clear();
    }

    public CameraPosition getCameraPosition() {
        return renderer.getCameraPosition();
    }

    public CameraPosition c() {
        return getCameraPosition();
    }

    public void moveCamera(CameraUpdate update) {
        renderer.moveCamera((MapRenderer.Move) HandleUtils.unwrap(update.a), MapRenderer.REASON_DEVELOPER_ANIMATION);
    }

    public void d(CameraUpdate update) {
        moveCamera(update);
    }

    public int getMapType() {
        return renderer.getMapType();
    }

    public void setMapType(int type) {
        renderer.setMapType(type);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        renderer.setOnCameraIdleListener(listener == null ? null : new CallbackBinder(listener));
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        renderer.setOnCameraMoveStartedListener(listener == null ? null : new CallbackBinder(listener));
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        renderer.setOnCameraMoveListener(listener == null ? null : new CallbackBinder(listener));
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        renderer.setOnMapLoadedCallback(callback == null ? null : new CallbackBinder(callback));
    }

    public void h(OnMapLoadedCallback callback) {
        setOnMapLoadedCallback(callback);
    }

    public void snapshot(SnapshotReadyCallback callback) {
        renderer.snapshot(new CallbackBinder(callback));
    }
}
