package androidx.camera.video.internal;

/** Stand-in for CameraX's BufferProvider (CameraX is not on the class path): where audio goes. */
public interface BufferProvider {
}
