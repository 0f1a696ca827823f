/*
 * A coroutine context element keyed by KeyHolder.instance, so a lookup with that key finds it. Its
 * cancellation cause is fixed at construction, so an instance never switches between active and
 * cancelled.
 */
package loops;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

/** The job element of a coroutine context: active until it holds a cancellation cause. */
public class WorkJob extends AbstractCoroutineContextElement {
    public final CancellationException cause;

    public WorkJob(CancellationException cause) {
        super(KeyHolder.instance);
        this.cause = cause;
    }

    public boolean isActive() {
        return cause == null;
    }

    public CancellationException cancellationCause() {
        return cause;
    }

    public static final class KeyHolder implements CoroutineContext.Key<WorkJob> {
        /**
         * The single key instance; KeyHolder does not override equals, so lookups match this exact
         * object.
         */
        public static final KeyHolder instance = new KeyHolder();
    }
}
