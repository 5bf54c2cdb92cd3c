// Stand-in for CameraX (the camera is a device this host lacks): a tap-to-focus request.
package androidx.camera.core;

public final class FocusMeteringAction {
    public static final int FLAG_AF = 1;
    public static final int FLAG_AE = 2;
    public static final int FLAG_AWB = 4;

    private final MeteringPoint point;
    private final int flags;

    /**
     * One point and no auto-cancel here; CameraX's action takes several points and by default
     * cancels after five seconds.
     */
    private FocusMeteringAction(MeteringPoint point, int flags) {
        this.point = point;
        this.flags = flags;
    }

    public MeteringPoint getPoint() { return point; }

    public int getFlags() { return flags; }

    public static final class Builder {
        private final MeteringPoint point;
        private final int flags;

        public Builder(MeteringPoint point) {
            this(point, FLAG_AF | FLAG_AE | FLAG_AWB);
        }

        public Builder(MeteringPoint point, int flags) {
            this.point = point;
            this.flags = flags;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point, flags);
        }
    }
}
