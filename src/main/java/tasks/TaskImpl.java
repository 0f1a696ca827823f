/*
 * A finished outcome that the listeners in the queue, such as ExecutorCallback and
 * ExecutorListener, receive when flush() runs.
 */
package tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

/** A finished task: its result or its failure, and the listeners that flush() hands it to. */
public class TaskImpl<T> {
    public final T result;
    public final Exception exception;
    public final Queue<Consumer<TaskImpl<T>>> listenerQueue = new ConcurrentLinkedQueue<>();

    public TaskImpl(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public void flush() {
        Consumer<TaskImpl<T>> listener;
        // poll removes each listener as it is taken, so each runs at most once even if two threads
        // flush together; listeners added during this loop run in the same flush, and any added
        // after it wait for the next one.
        while ((listener = listenerQueue.poll()) != null) {
            listener.accept(this);
        }
    }
}
