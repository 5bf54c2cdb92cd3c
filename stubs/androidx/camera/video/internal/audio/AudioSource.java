package androidx.camera.video.internal.audio;

import androidx.camera.video.internal.BufferProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Stand-in for CameraX's AudioSource (CameraX is not on the class path): the four steps its
 * executor runs, under their shortened names, on the source's state.
 */
public final class AudioSource {
    /** Told when reading audio fails. */
    public interface AudioSourceCallback {
        void onError(Throwable error);
    }

    public BufferProvider bufferProvider;
    public AudioSourceCallback callback;
    public boolean released;

    /** Sets where the audio goes. */
    public static void d(AudioSource source, BufferProvider bufferProvider) {
        source.bufferProvider = bufferProvider;
    }

    /** Reports an error to the callback. */
    public static void c(AudioSourceCallback callback, Throwable error) {
        callback.onError(error);
    }

    /** Releases the source and completes the release future. */
    public static void f(AudioSource source, CallbackToFutureAdapter.Completer<Void> completer) {
        source.released = true;
        source.bufferProvider = null;
        source.callback = null;
        completer.set(null);
    }

    /** Sets the error callback. */
    public static void i(AudioSource source, AudioSourceCallback callback) {
        source.callback = callback;
    }
}
