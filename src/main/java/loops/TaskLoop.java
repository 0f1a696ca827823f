/*
 * Counts the uses of a thread's loop and queues unconfined tasks to run later, in order of
 * arrival. Confined and unconfined uses share one long counter, so a single comparison tells
 * whether any unconfined use is active.
 */
package loops;

import java.util.ArrayDeque;

/**
 * A thread's event loop. Each use is counted; an unconfined use counts in the high half, so
 * nested resumes see the loop active and queue their work instead of running it.
 */
public final class TaskLoop {
    private static final long UNCONFINED = 1L << 32;
    private long useCount;
    private final ArrayDeque<Runnable> unconfinedQueue = new ArrayDeque<>();

    private static long delta(boolean unconfined) {
        return unconfined ? UNCONFINED : 1;
    }

    public boolean isUnconfinedActive() {
        // Confined uses add 1 each, so only an unconfined use reaches 2^32: one unconfined use
        // plus two confined uses give 4294967298, which counts as active.
        return useCount >= UNCONFINED;
    }

    public void queueUnconfined(Runnable task) {
        unconfinedQueue.addLast(task);
    }

    public void incrementUse(boolean unconfined) {
        useCount += delta(unconfined);
    }

    public void decrementUse(boolean unconfined) {
        // Each call must follow an incrementUse with the same flag, or the count drifts.
        useCount -= delta(unconfined);
    }

    /** Runs the next queued task; false when none is left. */
    public boolean processNext() {
        // First in, first out: tasks run in the order queueUnconfined added them, and a task that
        // queues more leaves them for later calls.
        Runnable task = unconfinedQueue.pollFirst();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
