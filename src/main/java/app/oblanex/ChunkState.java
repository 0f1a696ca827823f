package app.oblanex;

public final class ChunkState {
    public boolean received;

    public ChunkState(boolean received) {
        this.received = received;
    }
}
