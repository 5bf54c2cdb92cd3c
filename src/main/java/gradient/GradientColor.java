package gradient;

/** A gradient: colour stops at positions 0..1 (positions[i] goes with colors[i]). */
public final class ColorProfile {
    public final float[] positions;
    public final int[] colors;

    public ColorProfile(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
