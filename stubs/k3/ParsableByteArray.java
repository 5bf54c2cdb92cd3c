// Stand-in for a byte array read from a moving position up to a limit (big-endian values).
// a is the data, b the read position, c the limit.
package k3;

public class ParsableByteArray {
    public byte[] a;
    public int b;
    public int c;

    public ParsableByteArray() {
        this(0);
    }

    public ParsableByteArray(int length) {
        a = new byte[length];
        c = length;
    }

    /** Reads one byte as 0..255. */
    public int v() {
        // Checked against the limit here; ExoPlayer reads without a limit check, failing only past
        // the array's end.
        need(1);
        return a[b++] & 0xFF;
    }

    /** Skips count bytes. */
    public void H(int count) {
        G(b + count);
    }

    /** Reads a big-endian signed 32-bit int. */
    public int h() {
        need(4);
        int value = (a[b] & 0xFF) << 24 | (a[b + 1] & 0xFF) << 16 | (a[b + 2] & 0xFF) << 8 | (a[b + 3] & 0xFF);
        b += 4;
        return value;
    }

    /** Moves the read position, which must stay within 0..limit. */
    public void G(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + c);
        }
        b = position;
    }

    private void need(int count) {
        if (c - b < count) {
            throw new IndexOutOfBoundsException("need " + count + " bytes at " + b + ", limit " + c);
        }
    }
}
