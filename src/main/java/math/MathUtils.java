/*
 * Float helpers; lerp blends linearly and also extrapolates when fraction lies outside 0..1.
 */
package math;

/** Small float helpers of the gradient code. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value fraction of the way from a to b: lerp(0, 1, 0.25f) is 0.25f. */
    public static float lerp(float a, float b, float fraction) {
        return a + fraction * (b - a);
    }
}
