// Stand-in for the media library's helpers used by the projection parser and timestamp scaling.
package k3;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class Util {
    private Util() {}

    /**
     * Inflates the bytes of input from its position to its limit into output, which then holds the
     * inflated bytes from position 0. Returns false when there is nothing to inflate or the data is
     * not a complete deflate stream.
     */
    public static boolean J(ParsableByteArray input, ParsableByteArray output, Inflater inflater) {
        int available = input.c - input.b;
        if (available <= 0) {
            return false;
        }
        // The inflater is used as given and not reset afterwards; ExoPlayer's Util.inflate makes a
        // new one when given null and resets it when done.
        inflater.setInput(input.a, input.b, available);
        byte[] out = output.a.length >= available ? output.a : new byte[available * 2];
        int written = 0;
        try {
            while (!inflater.finished()) {
                if (written == out.length) {
                    out = Arrays.copyOf(out, out.length * 2);
                }
                int n = inflater.inflate(out, written, out.length - written);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    return false;
                }
                written += n;
            }
        } catch (DataFormatException e) {
            return false;
        }
        output.a = out;
        output.b = 0;
        output.c = written;
        return true;
    }

    /** value * multiplier / divisor, truncated, without overflowing on the way. */
    public static long T(long value, long multiplier, long divisor) {
        try {
            return Math.multiplyExact(value, multiplier) / divisor;
        } catch (ArithmeticException overflow) {
            return BigInteger.valueOf(value).multiply(BigInteger.valueOf(multiplier))
                    .divide(BigInteger.valueOf(divisor)).longValue();
        }
    }
}
