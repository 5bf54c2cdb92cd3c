/*
 * Binds CameraX use cases to MainActivity's lifecycle once the ProcessCameraProvider future
 * resolves, and writes the results back into the activity's fields. Mode 0 binds preview, image
 * capture and image analysis and sets cameraMode to 2. Any other mode binds only preview and
 * capture, sizes them by scaleType, sets cameraMode to 1 and installs touch and layout listeners
 * on the preview view. Both branches call unbindAll before binding and clear isBindingCamera
 * whether binding succeeds or fails. CameraX binding and view updates must both happen on the main
 * thread.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.module.main

import android.util.Log
import android.util.Size
import android.view.ScaleGestureDetector
import android.view.View
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import com.google.common.util.concurrent.ListenableFuture
import telvotia.timestampcamera.geotagphoto.gpscamera.TelvoTiaApp
import telvotia.timestampcamera.geotagphoto.gpscamera.R
import java.util.concurrent.Executors

/**
 * Each instance is a one-shot binding job: mode picks the branch in run, where 0 means preview
 * plus capture plus analysis and any other value means preview plus capture.
 */
class CameraBindTask(
    private val activity: MainActivity,
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val mode: Int,
) : Runnable {

    override fun run() {
        if (mode == 0) {
            try {
                // get() blocks until the provider is ready. ExecutionException and
                // InterruptedException from it fall into the generic Exception catch below.
                activity.mCameraProvider = cameraProviderFuture.get()
                if (activity.mPreviewView == null) {
                    // If the preview view is still null here, the !! on the next lines throws a
                    // NullPointerException, which the generic catch logs.
                    activity.mPreviewView = activity.findViewById(R.id.main_preview_view)
                }
                val cameraProvider = activity.mCameraProvider
                val previewView = activity.mPreviewView
                // display is null while the view is not attached to a window, so rotation falls
                // back to 0 in that case.
                val currentOrientation = previewView!!.display?.rotation ?: 0

                //预览
                val builder = Preview.Builder()
                // A target resolution is only a request, so CameraX picks the closest size the
                // device supports.
                builder.setTargetResolution(Size(720, 1280))
                builder.setTargetRotation(currentOrientation)
                val preview = builder.build()
                preview.setSurfaceProvider(activity.mPreviewView!!.surfaceProvider)
                //分析
                val imageAnalysis = ImageAnalysis.Builder().setTargetResolution(Size(720, 1280))
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
                // Frames go to the handler on a dedicated background thread, not the main thread.
                imageAnalysis.setAnalyzer(
                    Executors.newSingleThreadExecutor(), CameraFrameHandler(
                        activity, 0
                    )
                )
                //捕获
                val imageCaptureBuilder = ImageCapture.Builder()
                // Capture is sized by aspect ratio, while preview and analysis are sized by
                // explicit resolution. Each use case gets its own setting.
                imageCaptureBuilder.setTargetAspectRatio(AspectRatio.RATIO_16_9)
                imageCaptureBuilder.setTargetRotation(currentOrientation)
                // The flash mode is read once, at build time.
                imageCaptureBuilder.setFlashMode(activity.photoFlashMode)
                activity.imageCapture = imageCaptureBuilder.build()
                // Releases the use cases from any earlier bind, including those from the other
                // mode, before binding the new set.
                cameraProvider!!.unbindAll()
                //绑定生命周期
                val camera: Camera = activity.mCameraProvider!!.bindToLifecycle(
                    activity,
                    activity.cameraSelector,
                    preview,
                    activity.imageCapture,
                    imageAnalysis
                )
                // These flags are cleared only after a successful bind. On failure the catch
                // blocks clear isBindingCamera alone, so isSwitching and cameraMode keep their
                // earlier values.
                activity.isBindingCamera = false
                activity.isSwitching = false
                activity.cameraMode = 2
                activity.mCameraControl = camera.cameraControl
                // The torch is always off on the front camera. On the back camera it is on only
                // when videoFlashMode is 1.
                if (activity.cameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA) {
                    activity.mCameraControl!!.enableTorch(false)
                } else if (activity.videoFlashMode == 1) {
                    activity.mCameraControl!!.enableTorch(true)
                } else {
                    activity.mCameraControl!!.enableTorch(false)
                }
                // INVISIBLE rather than GONE keeps the flash control's layout space on the front
                // camera.
                if (activity.mRlTopFlash != null) {
                    if (activity.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                        activity.mRlTopFlash!!.visibility = View.VISIBLE
                    } else {
                        activity.mRlTopFlash!!.visibility = View.INVISIBLE
                    }
                }
                // In this branch controls are refreshed only when not recording. The other branch
                // refreshes them every time.
                if (!activity.isRecording) {
                    activity.refreshControls()
                }
            } catch (e: CameraUnavailableException) {
                activity.isBindingCamera = false
                Log.e("CameraX", "Camera is unavailable, possibly in use by another app.", e)
            } catch (e2: Exception) {
                activity.isBindingCamera = false
                Log.e("start camera record", "Use case binding failed", e2)
            }
        } else {
            try {
                activity.mCameraProvider = cameraProviderFuture.get()
                if (activity.mPreviewView == null) {
                    activity.mPreviewView = activity.findViewById(R.id.main_preview_view)
                }
                // The defaults describe scaleType 2, a 16:9 aspect ratio. The checks below change
                // them for the other values.
                var useAspectRatio = true
                var useFixedSize = false
                // scaleType 2 selects 16:9, scaleType 3 a square of targetLength by targetLength
                // (for example 1080 gives 1080x1080), and any other value 4:3.
                if (activity.scaleType != 2) {
                    if (activity.scaleType == 3) {
                        useFixedSize = true
                        useAspectRatio = false
                    } else {
                        useAspectRatio = false
                    }
                }

                // 配置相机用例
                val previewBuilder = Preview.Builder()
                val imageCaptureBuilder = ImageCapture.Builder()
                // A fixed size overrides any aspect ratio. Preview and capture get the same square
                // target so their framing matches.
                if (useFixedSize) {
                    previewBuilder.setTargetResolution(Size(activity.targetLength, activity.targetLength))
                    imageCaptureBuilder.setTargetResolution(Size(activity.targetLength, activity.targetLength))
                } else {
                    val ratio =
                        if (useAspectRatio) AspectRatio.RATIO_16_9 else AspectRatio.RATIO_4_3
                    previewBuilder.setTargetAspectRatio(ratio)
                    imageCaptureBuilder.setTargetAspectRatio(ratio)
                }
                val currentOrientation = activity.mPreviewView!!.display?.rotation ?: 0
                previewBuilder.setTargetRotation(currentOrientation)
                imageCaptureBuilder.setTargetRotation(currentOrientation)
                imageCaptureBuilder.setFlashMode(activity.photoFlashMode)

                //预览
                val preview = previewBuilder.build()
                preview.setSurfaceProvider(activity.mPreviewView!!.surfaceProvider)

                // scaleType 2 shows the whole 16:9 frame aligned to the top. Other modes fill the
                // view and crop from the center.
                if (activity.scaleType == 2) {
                    activity.mPreviewView!!.scaleType = PreviewView.ScaleType.FIT_START
                } else {
                    activity.mPreviewView!!.scaleType = PreviewView.ScaleType.FILL_CENTER
                }

                //捕获
                activity.imageCapture = imageCaptureBuilder.build()
                val cameraProvider = activity.mCameraProvider
                // Clears every earlier use case, including the analysis one from mode 0, so this
                // branch ends up running only preview and capture.
                cameraProvider!!.unbindAll()

                // 绑定用例以获取 Camera 对象
                val camera: Camera = cameraProvider.bindToLifecycle(
                    activity,
                    activity.cameraSelector,
                    preview,
                    activity.imageCapture
                )
                activity.isBindingCamera = false
                activity.isSwitching = false
                // cameraMode 1 marks this branch's bind, and 2 marks mode 0's.
                activity.cameraMode = 1
                activity.refreshControls()
                if (activity.mRlTopFlash != null) {
                    if (activity.cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
                        activity.mRlTopFlash!!.visibility = View.VISIBLE
                    } else {
                        activity.mRlTopFlash!!.visibility = View.INVISIBLE
                    }
                }

                // 获取 CameraControl 用于手势交互
                activity.mCameraControl = camera.cameraControl
                //缩放监听
                val scaleGestureDetector =
                    ScaleGestureDetector(activity, PinchZoomListener(activity))
                // setOnTouchListener replaces any earlier listener, so each bind installs a new
                // wrapper around a freshly built scale detector.
                activity.mPreviewView!!.setOnTouchListener(
                    FocusTouchListener(
                        scaleGestureDetector,
                        activity
                    )
                )

                // addOnLayoutChangeListener adds a listener rather than replacing one. Each bind
                // that passes this check registers one more PreviewLayoutListener.
                if (TelvoTiaApp.interstitialAd == null && !TelvoTiaApp.isAdShown && !TelvoTiaApp.isAdReady) {
                    activity.mPreviewView!!.addOnLayoutChangeListener(PreviewLayoutListener(activity))
                }
            } catch (e: CameraUnavailableException) {
                activity.isBindingCamera = false
                Log.e("CameraX", "Camera is unavailable, possibly in use by another app.", e)
            } catch (e2: Exception) {
                activity.isBindingCamera = false
                Log.e("CameraX", "Binding failed", e2)
            }
        }
    }
}
