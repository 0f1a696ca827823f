/*
 * Keeps event records in a list and runs work while holding this store's monitor.
 */
package store;

import java.util.ArrayList;
import java.util.List;

import event.EventRecord;

/** Holds the stored event records; work on them runs under this store's lock. */
public class Store {
    public final List<EventRecord> records = new ArrayList<>();

    public void execute(Runnable work) {
        // Java monitors are reentrant, so work may call execute again on the same store without
        // deadlocking.
        synchronized (this) {
            work.run();
        }
    }
}
