/*
 * Holds one parsed zip record: its name, declared size, compression method, partial and
 * end-of-archive flags, and raw header bytes. ZipEntryOutputStream reads these fields to decide
 * where the entry's bytes go. equals, hashCode and toString all cover the same six fields, so
 * headers with equal content compare and hash alike.
 */
package app.assetpacks;

import java.util.Arrays;
import java.util.zip.ZipEntry;

public final class ZipEntryHeader {
    public String entryName;
    public long size;
    public int compressionMethod;
    public boolean isPartial;
    public boolean isEndOfArchive;
    public byte[] headerBytes;

    public ZipEntryHeader() {
    }

    public ZipEntryHeader(String entryName, long size, int compressionMethod,
                          boolean isPartial, boolean isEndOfArchive,
                          byte[] headerBytes) {
        this.entryName = entryName;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    /**
     * A null name counts as not a directory; a name ending in a slash, such as "assets/", counts
     * as one.
     */
    public final boolean isDirectory() {
        if (entryName == null) {
            return false;
        }
        return entryName.endsWith("/");
    }

    /** Compression method 0 means the entry is stored without compression. */
    public final boolean isStored() {
        return compressionMethod == ZipEntry.STORED;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ZipEntryHeader) {
            ZipEntryHeader zipEntryHeader = (ZipEntryHeader) o;

            // Header bytes are compared by content through Arrays.equals, so two distinct arrays
            // holding the same bytes are equal, and null names match only null.
            if (((entryName == null) ? (zipEntryHeader.entryName == null) : entryName.equals(zipEntryHeader.entryName)) && size == zipEntryHeader.size && compressionMethod == zipEntryHeader.compressionMethod && isPartial == zipEntryHeader.isPartial && isEndOfArchive == zipEntryHeader.isEndOfArchive && Arrays.equals(headerBytes, zipEntryHeader.headerBytes)) {
                return true;
            }

        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in and multiplied by 1000003; size folds its high 32 bits into the
        // low ones, the flags use 1231 and 1237 as Boolean.hashCode does, and the array hash is by
        // content, which keeps it consistent with equals.
        int hash = (((entryName == null ? 0 : entryName.hashCode()) ^ 1000003) * 1000003) ^ ((int) (size ^ (size >>> 32)));
        return (((isEndOfArchive ? 1231 : 1237) ^ ((((((hash * 1000003) ^ compressionMethod) * 1000003) ^ (isPartial ? 1231 : 1237)) * 1000003)) * 1000003) ^ Arrays.hashCode(headerBytes));
    }

    @Override
    public String toString() {
        String name = entryName;
        long entrySize = size;
        int method = compressionMethod;
        boolean partial = isPartial;
        boolean endOfArchive = isEndOfArchive;
        String headerText = Arrays.toString(headerBytes);
        // The capacity is only a sizing hint: the name length plus the header text length plus 126
        // for labels and numbers, with a null name counted as the four characters of "null".
        StringBuilder sb = new StringBuilder(String.valueOf(name).length() + 126 + String.valueOf(headerText).length());
        sb.append("ZipEntry{name=");
        sb.append(name);
        sb.append(", size=");
        sb.append(entrySize);
        sb.append(", compressionMethod=");
        sb.append(method);
        sb.append(", isPartial=");
        sb.append(partial);
        sb.append(", isEndOfArchive=");
        sb.append(endOfArchive);
        sb.append(", headerBytes=");
        sb.append(headerText);
        sb.append("}");
        return sb.toString();
    }
}
