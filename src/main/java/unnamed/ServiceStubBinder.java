/*
 * Binder stub that turns incoming transactions into callback calls. onTransact reads an optional
 * Bundle from the parcel and passes it to onResult for code 2 or to onError for code 3, after
 * checking that no unread data is left.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public class ServiceStubBinder extends Binder implements IInterface {
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Codes above 0xFFFFFF are outside the user transaction range
        // (IBinder.LAST_CALL_TRANSACTION), so Binder's own handling gets the first try; if it
        // declines, the switch below returns false for them.
        if (i > 16777215) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            // User codes must carry this interface's descriptor token, or enforceInterface throws
            // before anything is read.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Dispatch needs this object to also be a CallbackBinder.
        ServiceCallback2 callback = (CallbackBinder) this;

        Bundle bundle = null;

        switch (i) {
            case 2:
                Parcelable.Creator<Bundle> bundleCreate = Bundle.CREATOR;
                int i3 = ParcelHelper.initMarker;

                // A leading int of 0 means no Bundle follows, and the callback then gets null.
                bundle = parcel.readInt() != 0 ? (Bundle) bundleCreate.createFromParcel(parcel) : null;
                int dataAvail = parcel.dataAvail();
                // Any bytes left after the Bundle reject the transaction; for example 8 unread
                // bytes throw with size 8 and no callback runs.
                if (dataAvail <= 0) {
                    callback.onResult(bundle);
                    return true;
                }
                throw new BadParcelableException(StringConcat.appendIndex(dataAvail, "Parcel data not fully consumed, unread size: "));
            case 3:
                Parcelable.Creator<Bundle> bundleCreate2 = Bundle.CREATOR;
                int i4 = ParcelHelper.initMarker;

                bundle = parcel.readInt() != 0 ? (Bundle) bundleCreate2.createFromParcel(parcel) : null;
                int dataAvail2 = parcel.dataAvail();
                if (dataAvail2 <= 0) {
                    callback.onError(bundle);
                    return true;
                }
                throw new BadParcelableException(StringConcat.appendIndex(dataAvail2, "Parcel data not fully consumed, unread size: "));
            default:
                // Unknown codes return false, which reports the transaction as not handled.
                return false;
        }
    }
}
