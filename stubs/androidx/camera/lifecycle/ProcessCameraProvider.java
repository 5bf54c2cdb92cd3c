// Stand-in for CameraX's ProcessCameraProvider (this host has no camera): one provider per process with a
// back and a front StandInCamera; binding attaches the use cases to the selected camera until unbound
// or until the lifecycle owner is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.StandInCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Arrays;

public final class ProcessCameraProvider {
    private static ProcessCameraProvider instance;
    private static Context instanceApp;

    private final StandInCamera back = new StandInCamera(CameraSelector.DEFAULT_BACK_CAMERA);
    private final StandInCamera front = new StandInCamera(CameraSelector.DEFAULT_FRONT_CAMERA);

    private ProcessCameraProvider() {}

    public static synchronized ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // A new application (a new process, or the next test of a run) gets a new provider.
        Context app = context.getApplicationContext();
        if (instance == null || instanceApp != app) {
            instance = new ProcessCameraProvider();
            instanceApp = app;
        }
        return Futures.immediateFuture(instance);
    }

    /** The camera a selector picks (for runs and tests that look at what is bound). */
    public StandInCamera getCamera(CameraSelector selector) {
        return selector == CameraSelector.DEFAULT_FRONT_CAMERA ? front : back;
    }

    public java.util.List<androidx.camera.core.CameraInfo> getAvailableCameraInfos() {
        return Arrays.<androidx.camera.core.CameraInfo>asList(back, front);
    }

    public boolean hasCamera(CameraSelector selector) {
        // Always true in this stub; CameraX's hasCamera reports whether a matching camera exists.
        return true;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        StandInCamera camera = getCamera(selector);
        // A destroyed owner gets the camera back with nothing bound; CameraX's bindToLifecycle
        // throws IllegalArgumentException here.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return camera;
        StandInCamera other = camera == back ? front : back;
        for (UseCase useCase : useCases) {
            if (useCase != null && other.isBound(useCase)) {
                throw new IllegalArgumentException("Use case already bound to a different camera.");
            }
        }
        camera.bind(owner, Arrays.asList(useCases));
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner source) {
                // Unbinds every use case on both cameras, including other owners' ones; CameraX
                // unbinds only the use cases bound to the destroyed owner.
                unbindAll();
            }
        });
        return camera;
    }

    public boolean isBound(UseCase useCase) {
        return back.isBound(useCase) || front.isBound(useCase);
    }

    public void unbindAll() {
        back.unbindAll();
        front.unbindAll();
    }
}
