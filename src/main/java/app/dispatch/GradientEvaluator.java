/*
 * Integer holder whose behaviour is picked by kind and whose shared value means something
 * different to each role: the color-stop count when parsing gradient JSON, the input to mapCode,
 * the frame limit for trimStackTrace, the local version, or the payload passed to callbacks by
 * zza(Object). parse reads a flat number list of color stops (position, red, green, blue) followed
 * by opacity pairs, merges both position lists into one and builds a GradientColor. Because parse
 * writes value, an instance used for parsing carries its stop count into later calls.
 */
package app.dispatch;

import android.content.Context;
import android.graphics.Color;

import callback.CodeCallback;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.moshi.JsonReader.Token;
import com.google.android.gms.internal.ads.eo;
import com.google.android.gms.internal.ads.f91;
import com.google.android.gms.internal.ads.g91;
import com.google.android.gms.internal.ads.k10;
import com.google.android.gms.internal.ads.oq0;
import com.google.android.gms.internal.ads.wj0;
import com.google.android.gms.internal.ads.z80;

import common.ValueParser;

import crash.StackTraceTrimmer;

import gradient.GradientColor;

import math.MathUtils;

import module.VersionSource;

import util.GammaEvaluator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GradientEvaluator implements ValueParser, k10, wj0, oq0, z80, StackTraceTrimmer, VersionSource {
    /**
     * Selects which callback method zza(Object) calls; kind 14 also gives value a starting size of
     * 1024 in the single-argument constructor.
     */
    public final int kind;
    /**
     * -1 tells parse to derive the stop count from the data; the other roles read it as it stands.
     */
    public int value;

    public GradientEvaluator(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                this.value = 1024;
                return;
            default:
                this.value = -1;
                return;
        }
    }

    /**
     * Example: [0,1,0,0, 1,0,0,1] with value -1 gives two stops, opaque red at 0 and opaque blue
     * at 1, and sets value to 2.
     */
    @Override
    public final Object parse(JsonReader reader, float scale) {
        List<Float> values = new ArrayList<>();
        // Without an enclosing array, numbers are read from the reader's current position until
        // its container ends.
        boolean isArray = reader.peek() == Token.BEGIN_ARRAY;
        if (isArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            values.add(Float.valueOf((float) reader.nextDouble()));
        }
        // A single stop at position 1 is expanded into stops at 0 and 1 with the same color
        if (values.size() == 4 && values.get(0).floatValue() == 1.0f) {
            values.set(0, Float.valueOf(0.0f));
            values.add(Float.valueOf(1.0f));
            // The copies come from indexes 1 to 3, the original color, so [1, r, g, b] becomes [0,
            // r, g, b, 1, r, g, b].
            values.add(values.get(1));
            values.add(values.get(2));
            values.add(values.get(3));
            // This assignment replaces any earlier count, so the expanded list is always read as
            // two stops.
            this.value = 2;
        }
        if (isArray) {
            reader.endArray();
        }
        if (this.value == -1) {
            // Four numbers per color stop; 10 values give 2 stops and leave 2 numbers for one
            // opacity pair.
            this.value = values.size() / 4;
        }
        int colorCount = this.value;
        int red = 0;
        int green = 0;
        float[] positions = new float[colorCount];
        int[] colors = new int[colorCount];
        int index = 0;
        while (true) {
            if (index >= colorCount * 4) {
                break;
            }
            int stop = index / 4;
            double component = values.get(index).floatValue();
            int channel = index % 4;
            if (channel == 0) {
                // Positions must increase, so a repeated or lower one is nudged past its predecessor
                if (stop > 0 && positions[stop - 1] >= (float) component) {
                    // Example: positions 0.5 then 0.5 become 0.5 and 0.51; each position is
                    // compared only with the one before it.
                    positions[stop] = ((float) component) + 0.01f;
                } else {
                    positions[stop] = (float) component;
                }
            } else if (channel == 1) {
                // Red and green are held until the blue channel arrives, when all three are packed
                // with full alpha.
                red = (int) (component * 255.0d);
            } else if (channel == 2) {
                green = (int) (component * 255.0d);
            } else if (channel == 3) {
                colors[stop] = Color.argb(255, red, green, (int) (255.0d * component));
            }
            index++;
        }
        GradientColor gradient = new GradientColor(positions, colors);
        int colorValues = colorCount * 4;
        if (values.size() > colorValues) {
            // The remaining values are pairs of opacity position and opacity
            int opacityCount = (values.size() - colorValues) / 2;
            float[] opacityPositions = new float[opacityCount];
            float[] opacities = new float[opacityCount];
            int stopIndex = 0;
            for (int i = colorValues; i < values.size(); i++) {
                // Parity works because colorValues is a multiple of four, so each opacity pair
                // starts at an even index.
                if (i % 2 == 0) {
                    opacityPositions[stopIndex] = values.get(i).floatValue();
                } else {
                    opacities[stopIndex] = values.get(i).floatValue();
                    stopIndex++;
                }
            }
            float[] mergedPositions = gradient.positions;
            // With no color stops the opacity positions are used directly.
            if (mergedPositions.length == 0) {
                mergedPositions = opacityPositions;
            } else if (opacityCount != 0) {
                // Merge both sorted position lists, keeping a shared position only once
                int total = mergedPositions.length + opacityCount;
                float[] merged = new float[total];
                int colorStop = 0;
                int opacityStop = 0;
                int duplicates = 0;
                for (int i = 0; i < total; i++) {
                    // NaN marks an exhausted list; every comparison with NaN is false, so the
                    // other list's entry is taken.
                    float colorPosition = colorStop < mergedPositions.length ? mergedPositions[colorStop] : Float.NaN;
                    float opacityPosition = opacityStop < opacityCount ? opacityPositions[opacityStop] : Float.NaN;
                    if (Float.isNaN(opacityPosition) || colorPosition < opacityPosition) {
                        merged[i] = colorPosition;
                        colorStop++;
                    } else if (Float.isNaN(colorPosition) || opacityPosition < colorPosition) {
                        merged[i] = opacityPosition;
                        opacityStop++;
                    } else {
                        merged[i] = colorPosition;
                        colorStop++;
                        opacityStop++;
                        // Example: color [0,1] and opacity [0,0.5] give 0, 0.5, 1 with one
                        // duplicate; the fourth slot is filled with NaN once both lists run out
                        // and is cut off by copyOf.
                        duplicates++;
                    }
                }
                mergedPositions = duplicates == 0 ? merged : Arrays.copyOf(merged, total - duplicates);
            }
            int length = mergedPositions.length;
            int[] mergedColors = new int[length];
            for (int i = 0; i < length; i++) {
                float position = mergedPositions[i];
                // Both lookups tell which kind of stop the merged position came from; they need
                // positions sorted, which the nudging above keeps for color stops.
                int colorIndex = Arrays.binarySearch(positions, position);
                int opacityIndex = Arrays.binarySearch(opacityPositions, position);
                int[] stopColors = gradient.colors;
                // Taken when the position is a color stop and is either absent from the opacity
                // stops or equal to the first one.
                if (colorIndex >= 0 && opacityIndex <= 0) {
                    // Color stop: its opacity comes from the opacity stops
                    int color = stopColors[colorIndex];
                    int argb;
                    resolved: {
                        // Scans for the first opacity stop at or after the position, falling back
                        // to the last stop if none is.
                        if (opacityCount >= 2 && !(position <= opacityPositions[0])) {
                            for (int stop = 1; stop < opacityCount; stop++) {
                                float stopPosition = opacityPositions[stop];
                                if (stopPosition < position && stop != opacityCount - 1) {
                                    continue;
                                }
                                float opacity;
                                // A position at or past the chosen stop, which only happens beyond
                                // the last stop, takes that stop's opacity.
                                if (stopPosition <= position) {
                                    opacity = opacities[stop];
                                } else {
                                    int previous = stop - 1;
                                    float previousPosition = opacityPositions[previous];
                                    // Example: opacity stops at 0 and 1 with a color stop at 0.5
                                    // blend the two opacities with fraction 0.5.
                                    opacity = MathUtils.lerp(opacities[previous], opacities[stop],
                                            (position - previousPosition) / (stopPosition - previousPosition));
                                }
                                argb = Color.argb((int) (opacity * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                                break resolved;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        // Reached with fewer than two opacity stops or a position at or before the
                        // first one, so the first opacity applies.
                        argb = Color.argb((int) (opacities[0] * 255.0f), Color.red(color), Color.green(color), Color.blue(color));
                    }
                    mergedColors[i] = argb;
                } else {
                    // Opacity stop: its color is interpolated from the color stops
                    if (opacityIndex < 0) {
                        // A missing position becomes its insertion point, the index of the first
                        // opacity stop after it.
                        opacityIndex = -(opacityIndex + 1);
                    }
                    float opacity = opacities[opacityIndex];
                    int argb;
                    resolved: {
                        if (stopColors.length >= 2 && position != positions[0]) {
                            for (int stop = 1; stop < colorCount; stop++) {
                                float stopPosition = positions[stop];
                                if (stopPosition < position && stop != colorCount - 1) {
                                    continue;
                                }
                                // At or beyond the last color stop, that stop's color is used with
                                // the opacity.
                                if (stop == colorCount - 1 && position >= stopPosition) {
                                    argb = Color.argb((int) (opacity * 255.0f), Color.red(stopColors[stop]),
                                            Color.green(stopColors[stop]), Color.blue(stopColors[stop]));
                                    break resolved;
                                }
                                int previous = stop - 1;
                                float previousPosition = positions[previous];
                                // Example: red at 0 and blue at 1 with an opacity stop at 0.25
                                // blend the two colors through GammaEvaluator with fraction 0.25.
                                int blended = GammaEvaluator.interpolateColor(
                                        (position - previousPosition) / (stopPosition - previousPosition),
                                        stopColors[previous], stopColors[stop]);
                                argb = Color.argb((int) (opacity * 255.0f), Color.red(blended), Color.green(blended), Color.blue(blended));
                                break resolved;
                            }
                            throw new IllegalArgumentException("Unreachable code.");
                        }
                        // With one color stop, or at exactly the first color position, the first
                        // color is kept as stored, alpha included, and the opacity is not applied.
                        argb = stopColors[0];
                    }
                    mergedColors[i] = argb;
                }
            }
            gradient = new GradientColor(mergedPositions, mergedColors);
        }
        return gradient;
    }

    /**
     * Maps value 2, 5, 29, 42, 22 and 23 to 10, 11, 12, 16, 1 << 30 and 15; any other value gives
     * 0.
     */
    public int mapCode() {
        int code = this.value;
        if (code != 2) {
            if (code != 5) {
                if (code != 29) {
                    if (code != 42) {
                        if (code != 22) {
                            if (code != 23) {
                                return 0;
                            }
                            return 15;
                        }
                        return 1073741824;
                    }
                    return 16;
                }
                return 12;
            }
            return 11;
        }
        return 10;
    }

    // Keeps the first and last frames of an over-long stack trace
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        // Here value is the frame limit; a trace no longer than it is returned as the same array.
        if (stackTrace.length <= this.value) {
            return stackTrace;
        }
        int maxSize = this.value;
        // Example: limit 5 and 12 frames keep frames 0 to 2 and 10 to 11; with an odd limit the
        // head gets the extra frame.
        int tailSize = maxSize / 2;
        int headSize = maxSize - tailSize;
        StackTraceElement[] trimmed = new StackTraceElement[this.value];
        System.arraycopy(stackTrace, 0, trimmed, 0, headSize);
        System.arraycopy(stackTrace, stackTrace.length - tailSize, trimmed, headSize, tailSize);
        return trimmed;
    }

    @Override
    public int getRemoteVersion(Context context, String moduleId, boolean flag) {
        return 0;
    }

    @Override
    public int getLocalVersion(Context context, String moduleId) {
        return this.value;
    }

    @Override
    public Object zza() {
        return Integer.valueOf(this.value);
    }

    @Override
    public void zza(Object obj) {
        // kind picks the receiver type and method, and obj must match it or the cast throws
        // ClassCastException: kinds 4 and 5 call onCode, 9 calls j0, 10 calls z, and all other
        // kinds call n.
        switch (this.kind) {
            case 4: {
                CodeCallback callback = (CodeCallback) obj;
                callback.onCode(this.value);
                return;
            }
            case 5: {
                CodeCallback callback = (CodeCallback) obj;
                callback.onCode(this.value);
                return;
            }
            case 9: {
                g91 consumer = (g91) obj;
                consumer.j0(this.value);
                return;
            }
            case 10: {
                g91 consumer = (g91) obj;
                consumer.z(this.value);
                return;
            }
            default: {
                g91 consumer = (g91) obj;
                consumer.n(this.value);
                return;
            }
        }
    }

    /**
     * Argument order is value first, then kind.
     */
    public GradientEvaluator(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * value keeps Java's default 0, not the -1 the single-argument constructor sets.
     */
    public GradientEvaluator(int kind, boolean flag) {
        this.kind = kind;
    }

    public GradientEvaluator(f91 source, int value) {
        // Kind 10 makes zza(Object) call z on the consumer.
        this.kind = 10;
        this.value = value;
    }

    public GradientEvaluator(f91 source, int value, long time) {
        // Kind 9 makes zza(Object) call j0.
        this.kind = 9;
        this.value = value;
    }

    public GradientEvaluator(f91 source, int value, eo first, eo second) {
        // Kind 11 falls to the default branch, so zza(Object) calls n.
        this.kind = 11;
        this.value = value;
    }

    public GradientEvaluator(GradientEvaluator other) {
        // Copies only value; kind 7 also reaches the n call in zza(Object).
        this.kind = 7;
        this.value = other.value;
    }
}
