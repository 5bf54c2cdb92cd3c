/*
 * An immutable pair of parallel arrays. The constructor stores them as given, without copying them
 * or checking that their lengths match.
 */
package gradient;

/** A gradient: colour stops at positions 0..1 (positions[i] goes with colors[i]). */
public final class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
