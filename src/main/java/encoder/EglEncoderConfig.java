/*
 * Immutable holder for an encoder's output file, frame size, bit rate and EGLContext; with width
 * 1280, height 720 and bitRate 4000000, toString gives "EncoderConfig: 1280x720 @4000000 to '...'
 * ctxt=...".
 */
package encoder;

import android.opengl.EGLContext;

import java.io.File;

public final class EglEncoderConfig {
    public final int bitRate;
    public final EGLContext eglContext;
    public final int height;
    public final File outputFile;
    public final int width;

    public EglEncoderConfig(File file, int width, int height, int bitRate, EGLContext eglContext) {
        this.outputFile = file;
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.eglContext = eglContext;
    }

    @Override
    public final String toString() {
        // Throws NullPointerException if outputFile is null.
        return "EncoderConfig: " + this.width + "x" + this.height + " @" + this.bitRate + " to '" + this.outputFile.toString() + "' ctxt=" + this.eglContext;
    }
}
