/*
 * A non-instantiable holder of static colour maths; interpolateColor uses the two private power
 * helpers as inverse curves around a linear mix.
 */
package util;

/** Colour maths of the gradient parser (app.dispatch.GradientEvaluator). */
public final class GammaEvaluator {
    private GammaEvaluator() {
    }

    /**
     * The colour fraction of the way from startColor to endColor, blended in linear light (sRGB
     * decoded with gamma 2.2, mixed, encoded again), alpha mixed linearly. 0 gives startColor, 1
     * endColor.
     */
    public static int interpolateColor(float fraction, int startColor, int endColor) {
        // Equal colours skip the power calls, so a flat gradient comes back bit-identical instead
        // of through pow rounding.
        if (startColor == endColor) {
            return startColor;
        }
        float startA = ((startColor >> 24) & 0xff) / 255f;
        float startR = toLinear(((startColor >> 16) & 0xff) / 255f);
        float startG = toLinear(((startColor >> 8) & 0xff) / 255f);
        float startB = toLinear((startColor & 0xff) / 255f);
        float endA = ((endColor >> 24) & 0xff) / 255f;
        float endR = toLinear(((endColor >> 16) & 0xff) / 255f);
        float endG = toLinear(((endColor >> 8) & 0xff) / 255f);
        float endB = toLinear((endColor & 0xff) / 255f);

        float a = startA + fraction * (endA - startA);
        // Example: opaque black to opaque white at 0.5 mixes linear 0 and 1 to 0.5. That encodes
        // to about 0.730, so each colour channel packs as 186 rather than 128.
        float r = toSrgb(startR + fraction * (endR - startR));
        float g = toSrgb(startG + fraction * (endG - startG));
        float b = toSrgb(startB + fraction * (endB - startB));
        return Math.round(a * 255f) << 24 | Math.round(r * 255f) << 16 | Math.round(g * 255f) << 8 | Math.round(b * 255f);
    }

    private static float toLinear(float encoded) {
        return (float) Math.pow(encoded, 2.2);
    }

    private static float toSrgb(float linear) {
        return (float) Math.pow(linear, 1.0 / 2.2);
    }
}
