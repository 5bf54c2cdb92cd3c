// Stand-in for a media extractor's input: bytes can be peeked (read without consuming) and skipped.
package extractor;

import java.io.IOException;

public interface MediaInput {
    /**
     * Peeks length bytes into target at offset. Returns false if the input ended before any byte
     * and allowEndOfInput is set; throws EOFException if it ends otherwise.
     */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;

    /** Skips length bytes; throws EOFException if the input ends first. */
    void skipFully(int length) throws IOException;
}
