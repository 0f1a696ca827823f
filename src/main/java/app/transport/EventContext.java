/*
 * Names one backend; EventStore finds transport contexts by this name, which its table keeps
 * unique.
 */
package app.transport;

/** The backend that events are sent to. */
public final class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
