/*
 * Binder proxy for a remote interface: each call sends a fresh request parcel with its own
 * transaction code and reads one value from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends RemoteServiceProxy implements StateInterface {
    public ServiceProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }

    @Override
    public final MapViewDelegate getState() throws RemoteException {
        // Transaction code 1 returns a binder, which is wrapped as a MapViewDelegate.
        Parcel parcelTransactAndRead = transactAndRead(createRequestParcel(), 1);
        MapViewDelegate mapViewDelegate = MapViewDelegate.Stub.asInterface(parcelTransactAndRead.readStrongBinder());
        // The reply is recycled only after its value has been read out.
        parcelTransactAndRead.recycle();
        return mapViewDelegate;
    }

    @Override
    public final int getCount() throws RemoteException {
        // Transaction code 2 returns a single int.
        Parcel parcelTransactAndRead = transactAndRead(createRequestParcel(), 2);
        int i2 = parcelTransactAndRead.readInt();
        parcelTransactAndRead.recycle();
        return i2;
    }
}
