/*
 * Runs all camera work on one background looper: openCamera hands a device callback to the
 * CameraManager, the opened device leads to createPreviewSession, and startPreview repeats the
 * built request once captureSession is set. mainHandler carries notices back to the UI thread.
 * Each public field stays null or false until the step that fills it has run, so the methods check
 * before use. closeCamera releases session, device and reader but keeps the thread, so the camera
 * can be opened again.
 */
package app.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import listener.SizeChangeListener;
import preview.PreviewTarget;

/**
 * Camera2 preview: opens a camera (CameraDeviceCallback), builds a session that feeds the preview
 * surface and a YUV ImageReader (ImageFrameReader), and repeats the preview request. The callbacks
 * of this package read and write its fields.
 */
public final class Camera2Controller {
    private static final String TAG = "g";

    public final CameraManager cameraManager;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final HandlerThread backgroundThread;
    public final Handler backgroundHandler;
    /**
     * Copy-on-write, so threads can iterate over it while others add or remove targets without a
     * ConcurrentModificationException.
     */
    public final List<PreviewTarget> previewTargets = new CopyOnWriteArrayList<>();
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder previewRequestBuilder;
    public ImageReader imageReader;
    /** Where the preview is shown, or null for frames through the ImageReader only. */
    public Surface previewSurface;
    /**
     * True from the moment the session is requested, not once it is configured; cleared on failure
     * and by closeCamera.
     */
    public boolean sessionReady;
    public int previewWidth;
    public int previewHeight;
    public SizeChangeListener sizeChangeListener;

    public Camera2Controller(Context context, int previewWidth, int previewHeight) {
        this.cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.backgroundThread = new HandlerThread("Camera2Background");
        this.backgroundThread.start();
        this.backgroundHandler = new Handler(backgroundThread.getLooper());
    }

    /** Opens the camera; CameraDeviceCallback takes it from there. Needs the CAMERA permission. */
    @SuppressLint("MissingPermission")
    public void openCamera(String cameraId) throws CameraAccessException {
        cameraManager.openCamera(cameraId, new CameraDeviceCallback(this), backgroundHandler);
    }

    /** Builds the preview request and session once the camera is open (posted by onOpened). */
    public void createPreviewSession() {
        // Read once into a local, so the field being cleared by closeCamera part-way through
        // cannot cause a NullPointerException here.
        CameraDevice device = cameraDevice;
        if (device == null) {
            return;
        }
        try {
            // With maxImages 2 at most two frames can be held at once; acquiring a third before
            // one is closed throws IllegalStateException.
            imageReader = ImageReader.newInstance(previewWidth, previewHeight, ImageFormat.YUV_420_888, 2);
            imageReader.setOnImageAvailableListener(new ImageFrameReader(this), backgroundHandler);
            previewRequestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            List<Surface> outputs = new ArrayList<>();
            // Without a preview surface the ImageReader is the session's only output, so frames
            // still arrive for processing.
            if (previewSurface != null) {
                outputs.add(previewSurface);
                previewRequestBuilder.addTarget(previewSurface);
            }
            // Each target of a request must also be an output of the session, so the reader's
            // surface goes into both.
            outputs.add(imageReader.getSurface());
            previewRequestBuilder.addTarget(imageReader.getSurface());
            sessionReady = true;
            device.createCaptureSession(outputs, new CameraSessionCallback(this), backgroundHandler);
            // Reports the size the frames come in.
            mainHandler.post(new CameraRunnable(this, 1));
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "createCaptureSession failed", e);
            sessionReady = false;
        }
    }

    /** Repeats the preview request with the builder's current settings. */
    public static void startPreview(Camera2Controller controller) {
        CameraCaptureSession session = controller.captureSession;
        // Quietly does nothing until both the session and the builder exist, so it can be called
        // before the session is configured.
        if (session == null || controller.previewRequestBuilder == null) {
            return;
        }
        try {
            // build() snapshots the builder, so settings changed later take effect only after
            // another startPreview.
            session.setRepeatingRequest(controller.previewRequestBuilder.build(), null, controller.backgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Log.e(TAG, "startPreview failed", e);
        }
    }

    /** Closes the session, the camera and the frame reader; the controller can open again. */
    public void closeCamera() {
        // Cleared first; each field is then nulled after closing, so a second call finds nothing
        // left to close.
        sessionReady = false;
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}
