/*
 * Wraps a remote IBinder so a caller can send a filled Parcel under a transaction code and get the
 * reply Parcel back, with any exception written into the reply rethrown.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy2 implements IInterface {
    public final IBinder remote;

    public BinderProxy2(IBinder remote) {
        this.remote = remote;
    }

    /**
     * The request Parcel is always recycled here. On a RuntimeException the reply is recycled
     * before rethrowing; on success the caller owns the reply and must recycle it.
     */
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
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

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
