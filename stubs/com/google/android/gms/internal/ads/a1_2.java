// Stand-in for a bit reader over a byte array: reads fields of 1 to 32 bits, most significant bit
// first, from a bit position.
package com.google.android.gms.internal.ads;

public final class a1_2 {
    private final byte[] data;
    private final int byteLimit;
    /** The merged class's kind and a spare value; neither changes how bits are read. */
    public final int kind;
    public final int spare;
    private int bitPosition;

    public a1_2(byte[] data, int byteLimit, int kind, int spare) {
        this.data = data;
        this.byteLimit = byteLimit;
        this.kind = kind;
        this.spare = spare;
    }

    /** Moves to the given bit position. */
    public void p(int position) {
        if (position < 0 || position > byteLimit * 8) {
            throw new IllegalArgumentException("bit position " + position + " outside 0.." + byteLimit * 8);
        }
        bitPosition = position;
    }

    /** The current bit position. */
    public int g() {
        return bitPosition;
    }

    /** Reads the next numBits bits (0 to 32) as an unsigned field, returned in an int. */
    public int i(int numBits) {
        if (numBits < 0 || numBits > 32 || bitPosition + numBits > byteLimit * 8) {
            throw new IllegalStateException("cannot read " + numBits + " bits at " + bitPosition);
        }
        int value = 0;
        for (int n = 0; n < numBits; n++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            value = (value << 1) | bit;
            bitPosition++;
        }
        return value;
    }
}
