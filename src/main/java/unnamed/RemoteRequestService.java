/*
 * Binder interface, extending IInterface, with one call that submits a request for an object
 * handle and a code flag parcel and returns a RemoteResponse. The call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteRequestService
        extends IInterface {
    public RemoteResponse submitRequest(RemoteObjectHandle objectHandle,
                                        CodeFlagParcelable codeFlagParcelable) throws RemoteException;
}
