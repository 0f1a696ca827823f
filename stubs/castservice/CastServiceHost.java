package castservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import app.castclient.CastService;

/**
 * Stand-in for the Cast service, a host that is not here: it reads each request sent to it and
 * keeps the code, the callback binder and the names.
 */
public class CastServiceHost extends Binder {
    public int code;
    public IBinder callback;
    public String[] names;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(CastService.DESCRIPTOR);
        this.code = code;
        callback = data.readStrongBinder();
        names = data.createStringArray();
        return true;
    }
}
