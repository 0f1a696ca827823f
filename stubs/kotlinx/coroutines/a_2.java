package kotlinx.coroutines;

import async.ResumeTarget;
import kotlin.coroutines.CoroutineContext;
import loops.UndispatchedJob;

/**
 * Stand-in for an unpublished coroutines helper: when the resumed target is undispatched work,
 * it keeps the thread-context state for that work to restore, and gives the work back.
 */
public final class a_2 {
    public static UndispatchedJob b(ResumeTarget target, CoroutineContext context, Object oldValue) {
        if (!(target instanceof UndispatchedJob)) {
            return null;
        }
        UndispatchedJob job = (UndispatchedJob) target;
        job.savedState = oldValue;
        return job;
    }
}
