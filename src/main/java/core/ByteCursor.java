/*
 * Wraps a byte array without copying it. position starts at 0, and remaining counts the bytes from
 * it to the end.
 */
package core;

/** Bytes with a read position. */
public class ByteCursor {
    public final byte[] data;
    public int position;

    public ByteCursor(byte[] data) {
        this.data = data;
    }

    public int remaining() {
        return data.length - position;
    }
}
