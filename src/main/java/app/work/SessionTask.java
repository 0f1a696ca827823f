/*
 * A PackOperation bound to one manager and one session id; execute passes the id to the manager's
 * e.remove and returns whatever that call returns.
 */
package app.work;

import app.assetpacks.PackOperation;

import com.google.android.play.core.assetpacks.i_2;

/** Removes a session from the state manager; gives the removed session. */
public final class SessionTask implements PackOperation {
    public final i_2 manager;
    public final int sessionId;

    public SessionTask(i_2 manager, int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public Object execute() {
        return manager.e.remove(sessionId);
    }
}
