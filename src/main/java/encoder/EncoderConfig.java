/*
 * Immutable holder for an encoder's output file, frame size, bit rate and an EglCore; its toString
 * uses the same layout as EglEncoderConfig and fails the same way on a null outputFile.
 */
package encoder;

import java.io.File;

import gl.EglCore;

public final class EncoderConfig {
    public final int bitRate;
    /**
     * Despite its name this field holds an EglCore, not an EGLContext.
     */
    public final EglCore eglContext;
    public final int height;
    public final File outputFile;
    public final int width;

    public EncoderConfig(File file, int width, int height, int bitRate, EglCore eglCore) {
        this.outputFile = file;
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
        this.eglContext = eglCore;
    }

    @Override
    public final String toString() {
        return "EncoderConfig: " + this.width + "x" + this.height + " @" + this.bitRate + " to '" + this.outputFile.toString() + "' ctxt=" + this.eglContext;
    }
}
