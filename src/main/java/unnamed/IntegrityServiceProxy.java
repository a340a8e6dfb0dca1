/*
 * Binder proxy that sends an integrity token request to a remote service. requestIntegrityToken
 * writes the interface token, a 1 followed by the bundle, and then the callback binder. It sends
 * transaction code 2 with the one-way flag and no reply parcel, so any result can arrive only
 * through the callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class IntegrityServiceProxy implements IntegrityService, IInterface {
    public final IBinder binder;

    public IntegrityServiceProxy(IBinder iBinder) {
        binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    @Override
    public final void requestIntegrityToken(Bundle bundle, IntegrityCallbackBinder callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.play.core.integrity.protocol.IIntegrityService");
        int zero = ClassLoaderHolder.zero;
        // Following the usual AIDL layout, a 1 before a parcelable marks it as present.
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeStrongBinder(callback);
        try {
            binder.transact(2, data, null, 1);
        } finally {
            // The parcel is recycled even when transact throws.
            data.recycle();
        }
    }
}
