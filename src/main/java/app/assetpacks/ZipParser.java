/*
 * Builds up one zip header at a time from bytes fed in pieces, keeping partial bytes in a buffer
 * between calls. needed() reads the buffered bytes to tell how long the header must be. parse()
 * copies exactly that many bytes and then builds a ZipEntryHeader, which getEntry() gives back. A
 * caller feeds data to parse() until it returns a count, then reads getEntry(); bytes past that
 * count are left untaken in the caller's array.
 */
package app.assetpacks;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads zip headers from a stream given in pieces: local file headers, and the start of the
 * central directory or end record, which ends the entries.
 */
public final class ZipParser {
    private static final int LOCAL_HEADER = 0x04034b50;
    private static final int LOCAL_HEADER_SIZE = 30;

    /**
     * Holds the bytes of the header being built; it is reset after each whole header so the next
     * parse starts a new one.
     */
    private final ByteArrayOutputStream header = new ByteArrayOutputStream();
    private ZipEntryHeader entry;

    /**
     * Takes header bytes from b. Gives how many it took once a header is whole, or -1 when all
     * len bytes were kept and more are needed.
     */
    public int parse(byte[] b, int off, int len) {
        int start = off;
        int end = off + len;
        int needed;
        // needed() is recomputed on each pass because the length grows as more is known: 4 for the
        // signature, then 30 for the fixed part, then 30 plus the name and extra lengths.
        while (header.size() < (needed = needed())) {
            if (off == end) {
                // Bytes taken in this call stay buffered, so the next call continues the same
                // header even though this one reports -1.
                return -1;
            }
            // Takes no more than the header still lacks, so bytes after the header stay in b for
            // the caller.
            int count = Math.min(needed - header.size(), end - off);
            header.write(b, off, count);
            off += count;
        }
        byte[] bytes = header.toByteArray();
        header.reset();
        // Anything that isn't a local file header is complete after its 4 bytes and gets a
        // nameless entry built from just those bytes.
        if (readInt(bytes, 0) != LOCAL_HEADER) {
            entry = new ZipEntryHeader(null, 0, -1, false, true, bytes);
        } else {
            int nameLength = readShort(bytes, 26);
            // Offsets follow the zip local file header: method at 8, compressed size at 18 (masked
            // to read it unsigned), name length at 26, and the name right after the 30 fixed
            // bytes.
            entry = new ZipEntryHeader(new String(bytes, LOCAL_HEADER_SIZE, nameLength, StandardCharsets.UTF_8),
                    readInt(bytes, 18) & 0xffffffffL, readShort(bytes, 8), false, false, bytes);
        }
        // Example: feed 20 bytes, then 100. The first call keeps 4 and then 16 bytes and gives -1.
        // With a name length of 8 and an extra length of 4 the header needs 42, so the second call
        // takes 10 and then 12 and returns 22.
        return off - start;
    }

    public ZipEntryHeader getEntry() {
        return entry;
    }

    /** The header's length as far as the bytes kept so far tell it. */
    private int needed() {
        byte[] bytes = header.toByteArray();
        if (bytes.length < 4) {
            return 4;
        }
        if (readInt(bytes, 0) != LOCAL_HEADER) {
            return 4;
        }
        if (bytes.length < LOCAL_HEADER_SIZE) {
            return LOCAL_HEADER_SIZE;
        }
        // The total is the fixed part plus the name length at 26 and the extra field length at 28.
        return LOCAL_HEADER_SIZE + readShort(bytes, 26) + readShort(bytes, 28);
    }

    private static int readShort(byte[] b, int at) {
        // Reads little-endian, as zip stores its numbers; the & 0xff stops each byte from
        // sign-extending.
        return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
    }

    private static int readInt(byte[] b, int at) {
        // Shifting the high half by 16 can set the sign bit, so large values come out negative;
        // parse masks to long where it needs the unsigned value.
        return readShort(b, at) | readShort(b, at + 2) << 16;
    }
}
