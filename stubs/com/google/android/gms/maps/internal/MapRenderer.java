// Stand-in for the Play services map renderer (no map service or tiles here): one map's state, its
// camera, type, markers and listeners, answering the IGoogleMapDelegate calls the app's MapDelegate
// sends by code, and drawing a plain placeholder of what it shows (a coloured ground by map type, a
// grid that moves with the camera, the markers, and the type and centre as text).
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.maps.d;
import com.google.android.gms.internal.maps.n_2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mapinternal.MapDelegateStub;
import wrapper.HandleUtils;
import wrapper.ObjectWrapper;

public final class MapRenderer extends Binder {
    public static final int REASON_GESTURE = 1;
    public static final int REASON_API_ANIMATION = 2;
    public static final int REASON_DEVELOPER_ANIMATION = 3;

    /** What a CameraUpdate wraps: a new centre and a new zoom (NaN keeps the zoom). */
    public static final class Move {
        public final LatLng target;
        public final float zoom;

        public Move(LatLng target, float zoom) {
            this.target = target;
            this.zoom = zoom;
        }
    }

    /** One marker on the map; answers the IMarkerDelegate calls by code. */
    public final class MarkerEntry extends Binder {
        public final LatLng position;
        public final float anchorU;
        public final float anchorV;
        public final Bitmap icon;

        MarkerEntry(MarkerOptions options) {
            position = options.c;
            anchorU = options.x;
            anchorV = options.y;
            icon = options.w != null ? options.w.toBitmap(context) : null;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) return false;
            data.enforceInterface(d.DESCRIPTOR);
            switch (code) {
                case 1: // remove
                    markers.remove(this);
                    changed();
                    reply.writeNoException();
                    return true;
                case 4: // getPosition
                    reply.writeNoException();
                    n_2.c(reply, position);
                    return true;
                case 16: // equalsRemote
                    IBinder other = data.readStrongBinder();
                    reply.writeNoException();
                    reply.writeInt(other == this ? 1 : 0);
                    return true;
                case 17: // hashCodeRemote
                    reply.writeNoException();
                    reply.writeInt(System.identityHashCode(this));
                    return true;
                // Every other marker call, such as setting the position, title, icon or
                // visibility, is accepted here and has no effect, whereas the library's marker
                // changes. The position is final, so it never changes after the marker is added.
                default:
                    reply.writeNoException();
                    return true;
            }
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final float density;
    private final List<MarkerEntry> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0d, 0d), 2f, 0f, 0f);
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private IBinder idleListener;
    private IBinder moveStartedListener;
    private IBinder moveListener;
    private IBinder loadedCallback;
    private boolean loaded;
    private boolean gestureMoving;
    private int width;
    private int height;
    private Runnable onChange;

    public MapRenderer(Context context) {
        this.context = context;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** Run whenever what the map shows changes (the view redraws). */
    public void setOnChange(Runnable onChange) {
        this.onChange = onChange;
    }

    private void changed() {
        if (onChange != null) onChange.run();
    }

    // ---- the map's state, as GoogleMap calls it directly ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
        changed();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public List<MarkerEntry> getMarkers() {
        return new ArrayList<>(markers);
    }

    public MarkerEntry addMarker(MarkerOptions options) {
        if (options.c == null) throw new IllegalArgumentException("a marker position is required");
        MarkerEntry marker = new MarkerEntry(options);
        markers.add(marker);
        changed();
        return marker;
    }

    public void clear() {
        markers.clear();
        changed();
    }

    /**
     * Moves the camera at once. The move-started (with the reason), move and idle listeners then
     * run on the main thread, as after a move of the real map.
     */
    public void moveCamera(Move move, int reason) {
        if (move == null) throw new NullPointerException("CameraUpdate must not be null");
        LatLng target = move.target != null ? move.target : camera.target;
        float zoom = Float.isNaN(move.zoom) ? camera.zoom : Math.max(2f, Math.min(21f, move.zoom));
        camera = new CameraPosition(target, zoom, camera.tilt, camera.bearing);
        changed();
        main.post(() -> {
            call(moveStartedListener, CallbackBinder.CAMERA_MOVE_STARTED, reason);
            call(moveListener, CallbackBinder.CAMERA_MOVE, null);
            call(idleListener, CallbackBinder.CAMERA_IDLE, null);
        });
    }

    public void setOnCameraIdleListener(IBinder listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveStartedListener(IBinder listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraMoveListener(IBinder listener) {
        moveListener = listener;
    }

    /** Called once the map is shown; at once (on the main thread) if it already is. */
    public void setOnMapLoadedCallback(IBinder callback) {
        loadedCallback = callback;
        if (loaded && callback != null) main.post(this::fireLoaded);
    }

    private void fireLoaded() {
        IBinder callback = loadedCallback;
        loadedCallback = null;
        call(callback, CallbackBinder.MAP_LOADED, null);
    }

    /** The view's size; the first non-empty size counts as the map having loaded. */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        if (width > 0 && height > 0 && !loaded) {
            loaded = true;
            main.post(this::fireLoaded);
        }
    }

    /** A bitmap of what the map shows, at the view's size (256 dp square before it has one). */
    public Bitmap snapshot() {
        int w = width > 0 ? width : Math.round(256 * density);
        int h = height > 0 ? height : Math.round(256 * density);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap), w, h);
        return bitmap;
    }

    public void snapshot(IBinder callback) {
        main.post(() -> call(callback, CallbackBinder.SNAPSHOT_READY, snapshot()));
    }

    // ---- dragging, from the view ----

    public void startGesture() {
        if (!gestureMoving) {
            gestureMoving = true;
            call(moveStartedListener, CallbackBinder.CAMERA_MOVE_STARTED, REASON_GESTURE);
        }
    }

    /** Moves the centre so that the ground follows the finger by (dx, dy) pixels. */
    public void panBy(float dx, float dy) {
        double world = worldSize();
        double[] centre = project(camera.target, world);
        double y = Math.max(0, Math.min(world, centre[1] - dy));
        camera = new CameraPosition(unproject(centre[0] - dx, y, world), camera.zoom, camera.tilt, camera.bearing);
        changed();
        call(moveListener, CallbackBinder.CAMERA_MOVE, null);
    }

    public void endGesture() {
        if (gestureMoving) {
            gestureMoving = false;
            call(idleListener, CallbackBinder.CAMERA_IDLE, null);
        }
    }

    private static void call(IBinder target, int code, Object arg) {
        if (target == null) return;
        Parcel data = Parcel.obtain();
        try {
            if (code == CallbackBinder.CAMERA_MOVE_STARTED) data.writeInt((Integer) arg);
            if (code == CallbackBinder.SNAPSHOT_READY) data.writeStrongBinder(ObjectWrapper.wrap(arg).asBinder());
            target.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException ignored) {
            // A callback in this process cannot fail to be reached.
        } finally {
            data.recycle();
        }
    }

    // ---- the IGoogleMapDelegate calls, by the codes the app's MapDelegate sends ----

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code < FIRST_CALL_TRANSACTION || code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(MapDelegateStub.DESCRIPTOR);
        switch (code) {
            case 1: // getCameraPosition
                reply.writeNoException();
                n_2.c(reply, camera);
                return true;
            case 4: // moveCamera
                moveCamera((Move) HandleUtils.unwrap(ObjectWrapper.unwrap(data.readStrongBinder())), REASON_DEVELOPER_ANIMATION);
                break;
            case 11: // addMarker
                MarkerEntry marker = addMarker(n_2.a(data, MarkerOptions.CREATOR));
                reply.writeNoException();
                reply.writeStrongBinder(marker);
                return true;
            case 14: // clear
                clear();
                break;
            case 15: // getMapType
                reply.writeNoException();
                reply.writeInt(mapType);
                return true;
            case 16: // setMapType
                setMapType(data.readInt());
                break;
            case 22: // setMyLocationEnabled
                // The flag is only stored here: nothing is drawn for it and no location permission
                // is checked, whereas the library's map throws a SecurityException when the
                // permission is missing.
                myLocationEnabled = data.readInt() != 0;
                break;
            case 38: // snapshot(callback, bitmap): the bitmap argument is not used
                IBinder snapshotCallback = data.readStrongBinder();
                snapshot(snapshotCallback);
                break;
            case 42: // setOnMapLoadedCallback
                setOnMapLoadedCallback(data.readStrongBinder());
                break;
            case 96:
                setOnCameraMoveStartedListener(data.readStrongBinder());
                break;
            case 97:
                setOnCameraMoveListener(data.readStrongBinder());
                break;
            case 99:
                setOnCameraIdleListener(data.readStrongBinder());
                break;
            default:
                // Listeners this map never calls, and capability listeners.
                break;
        }
        // For every call, including those that in the library's map return a delegate (adding a
        // polyline, say), the reply carries no value beyond the no-exception header, so a reader
        // of the result gets null or zero.
        reply.writeNoException();
        return true;
    }

    // ---- drawing ----

    private double worldSize() {
        return 256.0 * density * Math.pow(2, camera.zoom);
    }

    private static double[] project(LatLng point, double world) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, point.latitude))));
        double x = (point.longitude + 180.0) / 360.0 * world;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        return new double[] {x, y};
    }

    private static LatLng unproject(double x, double y, double world) {
        double n = Math.PI - 2 * Math.PI * y / world;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), x / world * 360.0 - 180.0);
    }

    private String typeName() {
        switch (mapType) {
            case GoogleMap.MAP_TYPE_NONE: return "None";
            case GoogleMap.MAP_TYPE_SATELLITE: return "Satellite";
            case GoogleMap.MAP_TYPE_TERRAIN: return "Terrain";
            case GoogleMap.MAP_TYPE_HYBRID: return "Hybrid";
            default: return "Normal";
        }
    }

    public void draw(Canvas canvas, int w, int h) {
        boolean dark = mapType == GoogleMap.MAP_TYPE_SATELLITE || mapType == GoogleMap.MAP_TYPE_HYBRID;
        int ground;
        int grid;
        switch (mapType) {
            case GoogleMap.MAP_TYPE_NONE: ground = 0xFFF0F0F0; grid = 0xFFF0F0F0; break;
            case GoogleMap.MAP_TYPE_SATELLITE: ground = 0xFF2F4F2F; grid = 0xFF3E623E; break;
            case GoogleMap.MAP_TYPE_HYBRID: ground = 0xFF2F4F2F; grid = 0xFFF2C94C; break;
            case GoogleMap.MAP_TYPE_TERRAIN: ground = 0xFFD8E4C4; grid = 0xFFB4C49C; break;
            default: ground = 0xFFEDE8DC; grid = 0xFFC9C2B0; break;
        }
        canvas.drawColor(ground);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        double world = worldSize();
        double[] centre = project(camera.target, world);
        float step = 48 * density;
        float startX = (float) (((w / 2.0 - centre[0]) % step + step) % step);
        float startY = (float) (((h / 2.0 - centre[1]) % step + step) % step);
        paint.setColor(grid);
        paint.setStrokeWidth(mapType == GoogleMap.MAP_TYPE_HYBRID ? 3 * density : density);
        for (float x = startX; x < w; x += step) canvas.drawLine(x, 0, x, h, paint);
        for (float y = startY; y < h; y += step) canvas.drawLine(0, y, w, y, paint);
        for (MarkerEntry marker : markers) {
            double[] p = project(marker.position, world);
            float sx = (float) (p[0] - centre[0] + w / 2.0);
            float sy = (float) (p[1] - centre[1] + h / 2.0);
            if (marker.icon != null) {
                canvas.drawBitmap(marker.icon, sx - marker.anchorU * marker.icon.getWidth(),
                        sy - marker.anchorV * marker.icon.getHeight(), null);
            } else {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(sx, sy - 10 * density, 8 * density, paint);
            }
        }
        // The type and the centre, just below the centre, where overlays seldom cover them.
        paint.setColor(dark ? Color.WHITE : 0xFF37474F);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(typeName() + " map", w / 2f, h / 2f + 40 * density, paint);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f  zoom %.1f",
                camera.target.latitude, camera.target.longitude, camera.zoom), w / 2f, h / 2f + 60 * density, paint);
    }
}
