/*
 * Wraps a remote binder and its interface descriptor so subclasses can send one-way calls.
 * obtainData() starts a parcel with the descriptor as its token, the caller writes the arguments,
 * and transact() sends the parcel and then recycles it.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends one-way transactions to a remote binder. */
public class BaseProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /** A parcel that starts with this interface's token. */
    public Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the parcel one way and recycles it; a dead remote throws IllegalStateException. */
    public void transact(int code, Parcel data) {
        try {
            // FLAG_ONEWAY with a null reply makes the call return without waiting for the remote
            // side to run it.
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            // The parcel is recycled even when sending fails, so it must not be used after
            // transact.
            data.recycle();
        }
    }
}
