/*
 * Keeps the executor, clock, event callback and store together in final fields that are set once
 * by the constructor; DispatchTask kind 0 reads the store from here.
 */
package app.runtime;

import clock.Clock;
import store.Store;

import java.util.concurrent.Executor;

public class EventScheduler {
    public final Clock clock;
    public final Executor executor;
    public final EventCallback listener;
    public final Store store;

    public EventScheduler(Executor executor, Clock clock, EventCallback listener, Store store) {
        this.executor = executor;
        this.clock = clock;
        this.listener = listener;
        this.store = store;
    }
}
