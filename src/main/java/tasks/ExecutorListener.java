/*
 * The failure counterpart of ExecutorCallback: queued on a TaskImpl, it passes the task's
 * exception to a FailureListener on the given executor.
 */
package tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Hands a failed task's exception to the listener on the executor. */
public final class ExecutorListener<T> implements Consumer<TaskImpl<T>> {
    public final Executor executor;
    public final FailureListener listener;

    public ExecutorListener(Executor executor, FailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void accept(TaskImpl<T> task) {
        executor.execute(() -> {
            // A successful task is still handed to the executor, and this check then makes the run
            // do nothing.
            if (task.exception != null) {
                listener.onFailure(task.exception);
            }
        });
    }
}
