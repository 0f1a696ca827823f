/*
 * Static checks that decide whether a pack status is final and whether an incoming status update
 * would be stale.
 */
package app.assetpacks;

/** Pack statuses: 1 pending, 2 downloading, 3 transferring, 4 completed, 5 failed, 6 cancelled. */
public final class PackStatus {
    public static boolean isTerminal(int status) {
        return status == 4 || status == 5 || status == 6;
    }

    /**
     * An update is stale when the stored status is already final, or when it would step a
     * transferring pack back to pending or downloading.
     */
    public static boolean isStale(int stored, int incoming) {
        // Example: stored 3 with incoming 2 is stale, while stored 3 with incoming 4 is not;
        // stored 5 rejects every incoming value, even 5.
        return isTerminal(stored) || (stored == 3 && (incoming == 1 || incoming == 2));
    }
}
