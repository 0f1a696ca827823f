/*
 * An immutable pair of a resume value and its cancellation handler; CompletionStates.toState
 * builds one when a handler is given.
 */
package loops;

import functions.UnaryFunction;

/** A resume value with the handler to call if the work is cancelled before it resumes. */
public final class CancellableResult {
    public final Object value;
    public final UnaryFunction onCancellation;

    public CancellableResult(Object value, UnaryFunction onCancellation) {
        this.value = value;
        this.onCancellation = onCancellation;
    }
}
