// Stand-in for Play services maps' MapView (the maps SDK is not used here): shows the stand-in map
// (MapRenderer) as a plain placeholder and hands it out, to the app's MapReadyCallback as its
// MapDelegate (a, the SDK's short name) or to an OnMapReadyCallback as a GoogleMap, always on the
// main thread after the call. Dragging moves the camera. b is onCreate, c the lifecycle helper.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.internal.MapRenderer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.map.remote.MapDelegate;
import app.map.remote.MapReadyCallback;
import lifecycle.DeferredLifecycleHelper;
import lifecycle.LifecycleDelegate;
import lifecycle.LifecycleStep;
import mapinternal.MapDelegateStub;

public class MapView extends FrameLayout {
    public final DeferredLifecycleHelper c;
    private final MapRenderer renderer;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Runnable> waitingForMap = new ArrayList<>();
    private GoogleMap googleMap;
    private MapDelegate mapDelegate;
    private float lastX;
    private float lastY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setClickable(true);
        renderer = new MapRenderer(context);
        renderer.setOnChange(this::invalidate);
        c = new DeferredLifecycleHelper(MapLifecycle::new);
    }

    /** The stand-in map itself, for a look at what it shows. */
    public MapRenderer getRenderer() {
        return renderer;
    }

    /** onCreate. */
    public void b(Bundle savedState) {
        c.runStep(savedState, new LifecycleStep(c, 2, savedState));
    }

    public void onCreate(Bundle savedState) {
        b(savedState);
    }

    /** getMapAsync, for the app's own callback: it gets the map as a MapDelegate. */
    public void a(MapReadyCallback callback) {
        whenCreated(() -> {
            if (mapDelegate == null) mapDelegate = new MapDelegate(new MapDelegateStub(renderer));
            callback.onMapReady(mapDelegate);
        });
    }

    /**
     * Has no main-thread check, unlike the SDK, whose getMapAsync throws IllegalStateException
     * when called off the main thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        whenCreated(() -> {
            if (googleMap == null) googleMap = new GoogleMap(renderer);
            callback.onMapReady(googleMap);
        });
    }

    private void whenCreated(Runnable deliver) {
        if (c.delegate != null) {
            main.post(deliver);
        } else {
            waitingForMap.add(deliver);
        }
    }

    public void onStart() {
        c.runStep(null, new LifecycleStep(c, 0));
    }

    public void onResume() {
        c.runStep(null, new LifecycleStep(c, 1));
    }

    public void onPause() {
        if (c.delegate != null) c.delegate.onPause(); else c.clearPendingSteps(5);
    }

    public void onStop() {
        if (c.delegate != null) c.delegate.onStop(); else c.clearPendingSteps(4);
    }

    public void onDestroy() {
        if (c.delegate != null) c.delegate.onDestroy(); else c.clearPendingSteps(1);
    }

    public void onLowMemory() {
        if (c.delegate != null) c.delegate.onLowMemory();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (c.delegate != null) {
            c.delegate.saveState(outState);
        } else if (c.savedState != null) {
            outState.putAll(c.savedState);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.setSize(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        renderer.draw(canvas, getWidth(), getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (dx != 0 || dy != 0) {
                    renderer.startGesture();
                    renderer.panBy(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                renderer.endGesture();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The map's side of the lifecycle: the camera and map type outlive a re-creation. */
    private final class MapLifecycle implements LifecycleDelegate {
        @Override
        public void onCreate(Bundle savedState) {
            if (savedState != null && savedState.containsKey("map_camera_lat")) {
                LatLng target = new LatLng(savedState.getDouble("map_camera_lat"), savedState.getDouble("map_camera_lng"));
                renderer.moveCamera(new MapRenderer.Move(target, savedState.getFloat("map_camera_zoom")), MapRenderer.REASON_DEVELOPER_ANIMATION);
                renderer.setMapType(savedState.getInt("map_type", GoogleMap.MAP_TYPE_NORMAL));
            }
            main.post(() -> {
                List<Runnable> ready = new ArrayList<>(waitingForMap);
                waitingForMap.clear();
                for (Runnable r : ready) r.run();
            });
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
            renderer.setOnCameraIdleListener(null);
            renderer.setOnCameraMoveStartedListener(null);
            renderer.setOnCameraMoveListener(null);
            renderer.setOnMapLoadedCallback(null);
            waitingForMap.clear();
        }

        @Override
        public void onLowMemory() {
        }

        @Override
        public void saveState(Bundle outState) {
            CameraPosition camera = renderer.getCameraPosition();
            outState.putDouble("map_camera_lat", camera.target.latitude);
            outState.putDouble("map_camera_lng", camera.target.longitude);
            outState.putFloat("map_camera_zoom", camera.zoom);
            outState.putInt("map_type", renderer.getMapType());
        }
    }
}
