/*
 * Forwards drawing to one GlProgram. release deletes the program and nulls the field, so a
 * repeated release does nothing.
 */
package gl;

/** Draws one camera frame over the whole surface an encoder records (encoder.SurfaceEncoder). */
public final class FrameRenderer {
    public GlProgram program;

    public FrameRenderer(GlProgram program) {
        this.program = program;
    }

    public void drawFrame(int textureId, float[] texMatrix) {
        program.draw(textureId, texMatrix);
    }

    public void release() {
        if (program != null) {
            program.release();
            program = null;
        }
    }
}
