/*
 * Compiles a fixed vertex shader and an external-texture fragment shader into one program at
 * construction. It looks up the shader locations once and keeps the quad vertices in direct
 * buffers. draw binds the given texture on unit 0, passes an identity MVP and the caller's texture
 * matrix, and draws a four-vertex triangle strip, then undoes its bindings. textureIds and
 * framebufferIds are public records kept for cleanup, and release deletes only the program.
 */
package gl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GLES 2 program that draws an external (camera) texture over the whole viewport, with the
 * SurfaceTexture's transform matrix applied to the texture coordinates. It also remembers the GL
 * textures and framebuffers made for it, so whoever releases it can delete them
 * (app.render.ViewReleaseTask). Must be made and used on a thread with a current EGL context.
 */
public final class GlProgram {
    private static final String TAG = "GlProgram";

    /**
     * Positions pass through unchanged because draw always sends the identity matrix. Only texture
     * coordinates are transformed, by uTexMatrix.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n"
                    + "uniform mat4 uTexMatrix;\n"
                    + "attribute vec4 aPosition;\n"
                    + "attribute vec4 aTextureCoord;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "void main() {\n"
                    + "    gl_Position = uMVPMatrix * aPosition;\n"
                    + "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n"
                    + "}\n";

    /**
     * The extension line and samplerExternalOES are needed to sample a GL_TEXTURE_EXTERNAL_OES
     * texture such as a SurfaceTexture's. A regular sampler2D cannot read it.
     */
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n"
                    + "precision mediump float;\n"
                    + "varying vec2 vTextureCoord;\n"
                    + "uniform samplerExternalOES sTexture;\n"
                    + "void main() {\n"
                    + "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n"
                    + "}\n";

    /** Two triangles as a strip covering the viewport, then their texture coordinates. */
    private static final float[] RECT = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * Texture coordinates pair with RECT point by point: (-1,-1) gets (0,0) and (1,1) gets (1,1).
     * So the texture spans the viewport before uTexMatrix flips or crops it.
     */
    private static final float[] RECT_TEX = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    /** The GL program name, or -1 once deleted. */
    public int programId;
    /** Textures made for this program (the camera texture), or null. */
    public int[] textureIds;
    /** Framebuffers made for this program, or null. */
    public int[] framebufferIds;

    private final int positionLoc;
    private final int textureCoordLoc;
    private final int mvpMatrixLoc;
    private final int texMatrixLoc;
    /**
     * Client-side vertex arrays given to glVertexAttribPointer must be direct buffers in native
     * byte order.
     */
    private final FloatBuffer vertices = floatBuffer(RECT);
    private final FloatBuffer texCoords = floatBuffer(RECT_TEX);
    private final float[] identity = new float[16];

    public GlProgram() {
        programId = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT);
        // createProgram returns 0 for any compile or link failure. Its log lines record the
        // reason.
        if (programId == 0) {
            throw new RuntimeException("Unable to create program");
        }
        positionLoc = GLES20.glGetAttribLocation(programId, "aPosition");
        textureCoordLoc = GLES20.glGetAttribLocation(programId, "aTextureCoord");
        mvpMatrixLoc = GLES20.glGetUniformLocation(programId, "uMVPMatrix");
        texMatrixLoc = GLES20.glGetUniformLocation(programId, "uTexMatrix");
        Matrix.setIdentityM(identity, 0);
    }

    /** Makes an external texture for a SurfaceTexture to fill, and keeps it in textureIds. */
    public int createTextureObject() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int id = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, id);
        // Nearest filtering for minification, linear for magnification, and clamping at both
        // edges. External textures allow neither mipmaps nor repeat wrapping.
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Replaces any earlier array, so only the most recent texture is recorded here.
        textureIds = textures;
        return id;
    }

    /** Draws the external texture over the viewport with the given texture transform. */
    public void draw(int textureId, float[] texMatrix) {
        GLES20.glUseProgram(programId);
        // Unit 0 is also the default value of the sTexture sampler uniform, which is never set
        // explicitly.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniformMatrix4fv(mvpMatrixLoc, 1, false, identity, 0);
        GLES20.glUniformMatrix4fv(texMatrixLoc, 1, false, texMatrix, 0);
        GLES20.glEnableVertexAttribArray(positionLoc);
        // A stride of 8 bytes is two floats per vertex. Both buffers were rewound to 0 when
        // created, and draw never moves them.
        GLES20.glVertexAttribPointer(positionLoc, 2, GLES20.GL_FLOAT, false, 8, vertices);
        GLES20.glEnableVertexAttribArray(textureCoordLoc);
        GLES20.glVertexAttribPointer(textureCoordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoords);
        // Four vertices drawn as a strip make the triangles (0,1,2) and (1,2,3), which together
        // cover the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionLoc);
        GLES20.glDisableVertexAttribArray(textureCoordLoc);
        // Unbinding the texture and program afterwards leaves no bindings behind for other GL code
        // on this thread.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glUseProgram(0);
    }

    /** Deletes the program (not the textures, which a SurfaceTexture may still use). */
    public void release() {
        // -1 marks a deleted program, so release can safely be called more than once.
        if (programId != -1) {
            GLES20.glDeleteProgram(programId);
            programId = -1;
        }
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Allocates four bytes per float. position(0) rewinds after put so that GL reads from the
        // first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertexShader == 0 || fragmentShader == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // Shaders can be deleted once they are attached; GL keeps them alive until the program
        // itself is deleted.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        // The info log is read before the program is deleted, because the log is freed along with
        // it.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            Log.e(TAG, "Could not link program: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            Log.e(TAG, "Could not compile shader " + type + ": " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }
}
