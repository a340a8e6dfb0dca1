/*
 * Binder proxy that sends the two ServiceCallback events to a remote service. Each method writes a
 * single int 0 into a fresh parcel and transacts it with its own code, 1 for onStarted and 18 for
 * onStopped. These codes must match what the receiving side dispatches on.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import androidx.versionedparcelable.ParcelUtils;

public final class RemoteServiceProxy4 extends ProxyBinderBase implements ServiceCallback {
    public RemoteServiceProxy4(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override // unnamed.ServiceCallback
    public final void onStarted() throws RemoteException {
        Parcel parcel = obtainParcel();
        int marker = ParcelUtils.MARKER;
        parcel.writeInt(0);
        transact(parcel, 1);
    }

    @Override // unnamed.ServiceCallback
    public final void onStopped() throws RemoteException {
        Parcel parcel = obtainParcel();
        int marker = ParcelUtils.MARKER;
        parcel.writeInt(0);
        transact(parcel, 18);
    }
}
