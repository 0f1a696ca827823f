/*
 * Writes a binder into a parcel as a strong reference through writeStrongBinder.
 */
package app.binder;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelUtils {
    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
