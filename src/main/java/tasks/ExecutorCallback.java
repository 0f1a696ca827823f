/*
 * A TaskImpl listener that passes a successful task's result to a callback on the given executor.
 */
package tasks;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/** Hands a successful task's result to the callback on the executor. */
public final class ExecutorCallback<T> implements Consumer<TaskImpl<T>> {
    public final Executor executor;
    public final Consumer<? super T> callback;

    public ExecutorCallback(Executor executor, Consumer<? super T> callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public void accept(TaskImpl<T> task) {
        executor.execute(() -> {
            // The check runs on the executor rather than inside accept; a success with a null
            // result still reaches the callback as null, and a failure calls nothing.
            if (task.exception == null) {
                callback.accept(task.result);
            }
        });
    }
}
