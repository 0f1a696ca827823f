/*
 * Wraps a byte array with a read position that skip() advances.
 */
package io;

/** Bytes read from the front; skip() drops them unread. */
public class DataBuffer implements DataSource {
    public final byte[] data;
    public int position;

    public DataBuffer(byte[] data) {
        this.data = data;
    }

    public void skip(long count) {
        // The sum is computed as a long and capped at data.length: with 8 bytes at position 5,
        // skip(10) leaves position at 8.
        position = (int) Math.min(data.length, position + count);
    }
}
