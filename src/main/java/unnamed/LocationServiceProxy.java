/*
 * Client-side binder proxy for a location service. Each method writes its arguments into a Parcel
 * from obtainData and sends it with a fixed transaction code. Most calls go through the base
 * class's transact, but getLastLocation makes its own blocking call on remote, reads back an
 * exception or a Location from the reply, and rethrows any checked exception without declaring it.
 */
package unnamed;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;
import androidx.versionedparcelable.ParcelUtils;

public final class LocationServiceProxy extends BinderProxyBase implements LocationManagerService {
    public LocationServiceProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }

    @Override
    public final void checkLocationSettings(LocationQuery query, LocationStatusCallbackStub callback) {
        Parcel parcel = obtainData();
        int marker = ParcelUtils.MARKER;
        // The int 1 before a Parcelable marks it as present, as AIDL typed-object encoding
        // expects; writeToParcel then needs a non-null query, or it throws NullPointerException.
        parcel.writeInt(1);
        query.writeToParcel(parcel, 0);
        // Sent as a binder so the service can call back into this process.
        parcel.writeStrongBinder(callback);
        // The service reads fields in the order written above, so adding or reordering arguments
        // must match the other side.
        transact(parcel, 82);
    }

    @Override
    public final void flushLocations(LocationReceiver receiver, StatusResultCallback2 callback) {
        Parcel parcel = obtainData();
        int marker = ParcelUtils.MARKER;
        parcel.writeInt(1);
        receiver.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        transact(parcel, 89);
    }

    @Override
    public final Location getLastLocation() {
        try {
            Parcel parcel = obtainData();
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 make this a blocking two-way call that waits for the reply.
                remote.transact(7, parcel, reply, 0);
                // readException rethrows any exception the service wrote into the reply before the
                // Location is read.
                reply.readException();
            } catch (RuntimeException e) {
                // Recycles the reply on an unchecked failure, since the recycle after reading is
                // never reached.
                reply.recycle();
                throw e;
            } finally {
                // The request parcel is recycled whether or not the transaction succeeded.
                parcel.recycle();
            }
            // readTypedObject reads the presence int first and returns null when the service sent
            // no Location.
            Location location = (Location) ParcelUtils.readTypedObject(reply, Location.CREATOR);
            reply.recycle();
            return location;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw statement only satisfies the compiler's return
            // check.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void requestLocationUpdates(LocationReceiver receiver, LocationRequest locationRequest, StatusResultCallback2 callback) {
        Parcel parcel = obtainData();
        int marker = ParcelUtils.MARKER;
        parcel.writeInt(1);
        receiver.writeToParcel(parcel, 0);
        // Each Parcelable gets its own presence flag, so this call writes two of them.
        parcel.writeInt(1);
        locationRequest.writeToParcel(parcel, 0);
        parcel.writeStrongBinder(callback);
        transact(parcel, 88);
    }

    @Override
    public final void setMockLocation(LocationQuery query, LocationReceiver receiver) {
        Parcel parcel = obtainData();
        int marker = ParcelUtils.MARKER;
        parcel.writeInt(1);
        query.writeToParcel(parcel, 0);
        parcel.writeInt(1);
        receiver.writeToParcel(parcel, 0);
        transact(parcel, 90);
    }

    @Override
    public final void setMockMode(LocationUpdateData updateData) {
        Parcel parcel = obtainData();
        int marker = ParcelUtils.MARKER;
        parcel.writeInt(1);
        updateData.writeToParcel(parcel, 0);
        transact(parcel, 59);
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
