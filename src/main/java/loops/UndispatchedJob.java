/*
 * Holds a saved thread-context state, which clearContext() reads and resets.
 */
package loops;

/** Work started undispatched, which restores the thread context itself when it holds a saved one. */
public class UndispatchedJob {
    public Object savedState;

    /** Drops the saved state; true when there was none, so the caller restores the context. */
    public boolean clearContext() {
        boolean none = savedState == null;
        // The state is cleared on every call, so a second call always returns true.
        savedState = null;
        return none;
    }
}
