// Stand-in for a part of a 360-video projection mesh: its vertices (x, y, z each), texture
// coordinates (u, v each), texture id and draw mode.
package com.google.android.gms.internal.ads;

public final class y2_2 {
    public final float[] vertices;
    public final int textureId;
    public final float[] textureCoords;
    public final int mode;

    public y2_2(float[] vertices, int textureId, float[] textureCoords, int mode) {
        this.vertices = vertices;
        this.textureId = textureId;
        this.textureCoords = textureCoords;
        this.mode = mode;
    }
}
