/*
 * Describes one slice of a pack: its id, hash, uncompressed size, and compression and patch format
 * codes. It also holds the chunk list, whose ChunkState flags record which chunks have arrived.
 */
package app.assetpacks;

import java.util.List;

public final class SliceState {
    public final String id;
    public final String hash;
    public final long uncompressedSize;
    public final List<ChunkState> chunks;
    public final int compressionFormat;
    public final int patchFormat;

    public SliceState(String id, String hash, long uncompressedSize, List<ChunkState> chunks, int compressionFormat, int patchFormat) {
        this.id = id;
        this.hash = hash;
        this.uncompressedSize = uncompressedSize;
        this.chunks = chunks;
        this.compressionFormat = compressionFormat;
        this.patchFormat = patchFormat;
    }
}
