package app.assetpacks;

/** Marks a callback that applies updates to the pack state manager's stored sessions. */
public interface StoreOperation {
}
