/*
 * getContext gives the coroutine context, and resume takes either a plain value or a failure
 * result.
 */
package async;

import kotlin.coroutines.CoroutineContext;

/**
 * A continuation that can be resumed with a value or a failure result.
 */
public interface ResumeTarget {
    CoroutineContext getContext();

    void resume(Object value);
}
