// Stand-in for CameraX (the camera is a device this host lacks): a normalised point to focus on.
package androidx.camera.core;

public class MeteringPoint {
    private final float x;
    private final float y;
    private final float size;

    public MeteringPoint(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    public float getX() { return x; }

    public float getY() { return y; }

    public float getSize() { return size; }
}
