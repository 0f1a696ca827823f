/*
 * Holds the service interface a client calls; getService returns that same instance every time.
 */
package app.gmsclient;

import android.os.IInterface;

/** A client connected to a service. */
public class BaseClient {
    public final IInterface service;

    public BaseClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return service;
    }
}
