/*
 * Holds one ConnectionCallbacks, set at construction and never replaced.
 */
package support;

public final class ConnectionHolder {
    public final ConnectionCallbacks callbacks;

    public ConnectionHolder(ConnectionCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
