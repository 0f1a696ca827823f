/*
 * Stores the ConnectionResult of the latest failed connection.
 */
package support;

import com.google.android.gms.common.ConnectionResult;

/** Keeps the result of a failed connection. */
public class ConnectionClient implements ConnectionCallbacks {
    public ConnectionResult result;

    public void onConnectionFailed(ConnectionResult result) {
        // Each failure replaces the previously stored result.
        this.result = result;
    }
}
