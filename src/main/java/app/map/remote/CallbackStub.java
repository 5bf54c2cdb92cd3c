/*
 * Both constructors hand the callback to CallbackBinder unchanged; the byte argument only selects
 * the snapshot overload, and the object built is otherwise the same.
 */
package app.map.remote;

import com.google.android.gms.maps.internal.CallbackBinder;

/**
 * The binder sent for a camera listener, a map-loaded callback or (with the byte form) a snapshot
 * callback. The map calls back through it; the callback gets the calls its interfaces take
 * (OnCameraIdleListener, OnCameraMoveStartedListener, GoogleMap.OnMapLoadedCallback,
 * GoogleMap.SnapshotReadyCallback).
 */
public final class CallbackStub extends CallbackBinder {
    public CallbackStub(Object callback) {
        super(callback);
    }

    /** The snapshot form. */
    public CallbackStub(Object callback, byte snapshot) {
        super(callback);
    }
}
