// Stand-in for Play services maps' callback binders (the maps SDK is not used here): the stand-in
// map (MapRenderer) calls back through one of these, by code, and it calls the listener object
// with whichever of its interfaces takes that call.
package com.google.android.gms.maps.internal;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMap;

import app.map.remote.OnCameraIdleListener;
import app.map.remote.OnCameraMoveListener;
import app.map.remote.OnCameraMoveStartedListener;
import wrapper.HandleUtils;
import wrapper.ObjectWrapper;

public class CallbackBinder extends Binder implements IInterface {
    public static final int CAMERA_IDLE = 1;
    public static final int CAMERA_MOVE_STARTED = 2;
    public static final int CAMERA_MOVE = 3;
    public static final int MAP_LOADED = 4;
    public static final int SNAPSHOT_READY = 5;

    public final Object callback;

    public CallbackBinder(Object callback) {
        this.callback = callback;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case CAMERA_IDLE:
                if (callback instanceof OnCameraIdleListener) ((OnCameraIdleListener) callback).onCameraIdle();
                break;
            case CAMERA_MOVE_STARTED:
                int reason = data.readInt();
                if (callback instanceof OnCameraMoveStartedListener) {
                    ((OnCameraMoveStartedListener) callback).onCameraMoveStarted(reason);
                }
                break;
            case CAMERA_MOVE:
                if (callback instanceof OnCameraMoveListener) ((OnCameraMoveListener) callback).onCameraMove();
                break;
            case MAP_LOADED:
                if (callback instanceof GoogleMap.OnMapLoadedCallback) ((GoogleMap.OnMapLoadedCallback) callback).onMapLoaded();
                break;
            case SNAPSHOT_READY:
                Bitmap bitmap = (Bitmap) HandleUtils.unwrap(ObjectWrapper.unwrap(data.readStrongBinder()));
                if (callback instanceof GoogleMap.SnapshotReadyCallback) {
                    ((GoogleMap.SnapshotReadyCallback) callback).onSnapshotReady(bitmap);
                }
                break;
            default:
                return false;
        }
        if (reply != null) reply.writeNoException();
        return true;
    }
}
