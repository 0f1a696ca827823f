/*
 * Records whether one chunk of a slice has been received; the flag can be changed after
 * construction.
 */
package app.assetpacks;

public final class ChunkState {
    public boolean received;

    public ChunkState(boolean received) {
        this.received = received;
    }
}
