// Stand-in for CameraX (the camera is a device this host lacks): metering points on a surface of a given size.
package androidx.camera.core;

public class SurfaceOrientedMeteringPointFactory extends MeteringPointFactory {
    private final float width;
    private final float height;

    public SurfaceOrientedMeteringPointFactory(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    protected float convertX(float x) {
        return width <= 0 ? 0f : Math.max(0f, Math.min(1f, x / width));
    }

    @Override
    protected float convertY(float y) {
        return height <= 0 ? 0f : Math.max(0f, Math.min(1f, y / height));
    }
}
