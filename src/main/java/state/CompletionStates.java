/*
 * Chooses how a resume value is stored: the value is wrapped only when a cancellation handler
 * comes with it.
 */
package state;

import functions.UnaryFunction;
import loops.CancellableResult;

public final class CompletionStates {
    /** The value itself, or the value with its cancellation handler when there is one. */
    public static Object toState(Object value, UnaryFunction onCancellation) {
        return onCancellation == null ? value : new CancellableResult(value, onCancellation);
    }
}
