/*
 * Android Binder interface with three remote calls. Each call may throw RemoteException when the
 * call across processes fails.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface SessionService extends IInterface {
    RouteInfo getRouteInfo(RouteRequest request) throws RemoteException;

    boolean checkAccess(AccessRequest request, RemoteObjectHandle wrapper) throws RemoteException;

    boolean isReady() throws RemoteException;
}
