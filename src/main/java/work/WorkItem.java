/*
 * A Runnable that delivers stored events: it casts target to EventScheduler and passes each record
 * in the scheduler's store to the scheduler's listener.
 */
package work;

import app.runtime.EventScheduler;
import event.EventRecord;

/** Kind 0 hands each record of the scheduler's store to the scheduler's listener. */
public final class WorkItem implements Runnable {
    public final Object target;
    public final int kind;

    public WorkItem(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // run casts without checking kind, so target must be an EventScheduler whatever value kind
        // holds.
        EventScheduler scheduler = (EventScheduler) target;
        for (EventRecord record : scheduler.store.records) {
            // 1: the first delivery attempt.
            scheduler.listener.onEvent(record, 1);
        }
    }
}
