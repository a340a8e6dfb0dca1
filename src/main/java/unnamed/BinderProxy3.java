package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A helper class to help develop a Binder proxy.
 **/
public class BinderProxy3 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxy3(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Create a new {@link Parcel} with the interface token written.
     */
    public final Parcel obtainRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final IBinder asBinder() {
        return remote;
    }

    /**
     * This method is same as transact(code, data, reply, 0).
     *
     * @param data  the input data
     * @param code  the action code
     * @return the reply data
     * @throws RemoteException throws if there is anything wrong.
     */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            // Do the IPC.
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /**
     * Transacts and recycles both parcels, discarding the reply.
     */
    public final void transactAndRecycle(Parcel data, int code) throws RemoteException {
        final Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
