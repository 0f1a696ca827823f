/*
 * Runs one of three actions on an untyped target, picked by the integer kind. Kind 0 passes a new
 * WorkItem, built from the target EventScheduler and 0, to that scheduler's store. Kind 1 finishes
 * a PendingJob with false. Any other kind reports a sign-in-required ConnectionResult to the
 * ConnectionHolder's callbacks. The target's type must match the kind, or run throws
 * ClassCastException.
 */
package app.runtime;

import com.google.android.gms.common.ConnectionResult;

import jobs.PendingJob;
import support.ConnectionCallbacks;
import support.ConnectionClient;
import support.ConnectionHolder;
import work.WorkItem;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                EventScheduler eventScheduler = (EventScheduler) this.target;
                eventScheduler.store.execute(new WorkItem(eventScheduler, 0));
                return;
            case 1:
                ((PendingJob) this.target).finish(false);
                return;
            default:
                ConnectionCallbacks callbacks = ((ConnectionHolder) this.target).callbacks;
                ConnectionResult connectionResult = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED);
                ((ConnectionClient) callbacks).onConnectionFailed(connectionResult);
                return;
        }
    }
}
