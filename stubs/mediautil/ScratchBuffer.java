// Stand-in for a small scratch byte array that is filled, then read back (big-endian).
package mediautil;

public final class ScratchBuffer extends parser.ParsableByteArray {
    public ScratchBuffer(int length) {
        super(length);
    }

    /** The bytes, to fill from an input. */
    public byte[] getData() {
        return a;
    }
}
