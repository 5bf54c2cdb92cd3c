// Stand-in for a byte array read from a moving position (big-endian). The reading is k3's; these
// are the names media parsers call it by.
package parser;

public class ParsableByteArray extends k3.ParsableByteArray {
    public ParsableByteArray() {
        super();
    }

    public ParsableByteArray(int length) {
        super(length);
    }

    public void setPosition(int position) {
        G(position);
    }

    public int bytesLeft() {
        return c - b;
    }

    public int readInt() {
        return h();
    }

    public int readUnsignedByte() {
        return v();
    }

    /** Reads length bytes into buffer at offset. */
    public void readBytes(int offset, int length, byte[] buffer) {
        if (length > bytesLeft()) {
            throw new IndexOutOfBoundsException("need " + length + " bytes, " + bytesLeft() + " left");
        }
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }
}
