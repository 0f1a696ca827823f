/*
 * Both arguments are untyped, so implementations must cast them.
 */
package app.remote;

/** A call made on a connected client, answering to the source. */
public interface RemoteTask {
    void accept(Object client, Object source);
}
