/*
 * Client-side binder proxy: createMarkerAt writes a LatLng and a float into a request parcel and
 * sends it as transaction code 9. The binder in the reply is then wrapped as a MapViewDelegate.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MapsServiceProxy
extends ProxyBinderBase
implements MapsServiceDelegate {
    public MapsServiceProxy(IBinder iBinder, String string) {
        super(iBinder, string);
    }

    @Override
    public final MapViewDelegate createMarkerAt(LatLng latLng, float value) throws RemoteException {
        Parcel parcel = this.newRequest();
        ParcelUtil.writeParcelable(parcel, latLng);
        parcel.writeFloat(value);
        Parcel reply = this.transact(parcel, 9);
        MapViewDelegate delegate = MapViewDelegate.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after its binder has been read, since the parcel must not be
        // used once recycled.
        reply.recycle();
        return delegate;
    }
}
