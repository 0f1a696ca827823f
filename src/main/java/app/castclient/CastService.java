/*
 * A one-way proxy whose calls carry DESCRIPTOR as their interface token.
 */
package app.castclient;

import android.os.IBinder;

import app.binder.BaseProxy;

public class CastService extends BaseProxy {
    public static final String DESCRIPTOR = "app.castclient.CastService";

    public CastService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
