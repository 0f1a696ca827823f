/*
 * Resumes a delegate continuation from a Runnable. The value to deliver must be stored in state,
 * and resumeMode set, before run() is called. run() takes state once. In mode 1 it checks the
 * context's WorkJob, then resumes the delegate either with the value (unwrapping a
 * CancellableResult) or with a failure built from the job's cancellation cause.
 */
package dispatch;

import async.ResumeTarget;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import helpers.CommonUtil;
import loops.CancellableResult;
import loops.WorkJob;

/**
 * A continuation bound to a dispatcher. When dispatched, run() resumes the delegate with the
 * state stored before dispatching, or, in cancellable mode (1) with a cancelled job, with a failure.
 */
public class DispatchedWork implements ResumeTarget, Runnable {
    public final CoroutineDispatcher dispatcher;
    public final ResumeTarget delegate;
    public Object state;
    public int resumeMode;
    /** Thread-context elements of the delegate's context; null lets them be counted on use. */
    public Object countOrElement;

    public DispatchedWork(CoroutineDispatcher dispatcher, ResumeTarget delegate) {
        this.dispatcher = dispatcher;
        this.delegate = delegate;
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resume(Object value) {
        // Resumes the delegate directly on the calling thread, without going through the
        // dispatcher.
        delegate.resume(value);
    }

    @Override
    public void run() {
        Object value = state;
        // Cleared before resuming, so the value isn't held after the hand-off and a second run
        // resumes with null.
        state = null;
        // Only mode 1 looks up the job; in any other mode the delegate is resumed even if its job
        // was cancelled.
        WorkJob job = resumeMode == 1 ? getContext().get(WorkJob.KeyHolder.instance) : null;
        if (job != null && !job.isActive()) {
            // The cancellation callback gets the same cause that the delegate's failure carries.
            if (value instanceof CancellableResult) {
                ((CancellableResult) value).onCancellation.call(job.cancellationCause());
            }
            delegate.resume(CommonUtil.createFailure(job.cancellationCause()));
            return;
        }
        // A CancellableResult is unwrapped, so the delegate sees only its value.
        delegate.resume(value instanceof CancellableResult ? ((CancellableResult) value).value : value);
    }

    /**
     * A failure while resuming is fatal to the machinery: it is rethrown wrapped, with the cause
     * of a failed cleanup kept as suppressed.
     */
    public void cancelCompleted(Throwable exception, Throwable cause) {
        // This method always throws, and the message includes the delegate's toString.
        IllegalStateException error = new IllegalStateException("Fatal exception while resuming " + delegate, exception);
        if (cause != null) {
            error.addSuppressed(cause);
        }
        throw error;
    }
}
