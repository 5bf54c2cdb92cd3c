// Stand-in for CameraX (the camera is a device this host lacks): maps a point on a surface to 0..1.
package androidx.camera.core;

public abstract class MeteringPointFactory {
    public final MeteringPoint createPoint(float x, float y) {
        return createPoint(x, y, 0.15f);
    }

    public final MeteringPoint createPoint(float x, float y, float size) {
        return new MeteringPoint(convertX(x), convertY(y), size);
    }

    protected abstract float convertX(float x);

    protected abstract float convertY(float y);
}
