/*
 * Holds the Context that ServiceFactory passes in when it builds a connector.
 */
package service;

import android.content.Context;

public final class ServiceConnector {
    public final Context context;

    public ServiceConnector(Context context) {
        this.context = context;
    }
}
