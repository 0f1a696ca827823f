/*
 * Holds the runtime's collaborators: context, config, clock, event callback, executor, store and
 * event store. All are final and given at construction. It has no behavior of its own; other code
 * reaches these pieces through its fields.
 */
package app.runtime;

import android.content.Context;

import app.persistence.EventStore;
import clock.Clock;
import config.RuntimeConfig;
import store.Store;

import java.util.concurrent.Executor;

public final class RuntimeWorker {
    public final Context context;
    public final RuntimeConfig config;
    public final Clock clock;
    public final EventCallback callback;
    public final Executor executor;
    public final Store store;
    public final EventStore eventStore;

    public RuntimeWorker(Context context, RuntimeConfig config, Clock clock, EventCallback callback, Executor executor, Store store, EventStore eventStore) {
        this.context = context;
        this.config = config;
        this.clock = clock;
        this.callback = callback;
        this.executor = executor;
        this.store = store;
        this.eventStore = eventStore;
    }
}
