/*
 * Binder interface whose two calls, getState and getCount, may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface StateInterface extends IInterface {
    MapViewDelegate getState() throws RemoteException;

    int getCount() throws RemoteException;
}
