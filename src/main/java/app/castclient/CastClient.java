/*
 * Builds a BaseClient whose service is a CastService proxy over the given binder.
 */
package app.castclient;

import android.os.IBinder;

import app.gmsclient.BaseClient;

/** The client of the Cast service bound at the binder. */
public class CastClient extends BaseClient {
    public CastClient(IBinder binder) {
        super(new CastService(binder));
    }
}
