/*
 * A Binder interface whose single method delivers a list of location results and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface LocationResultListener extends IInterface {
    void onLocationResult(List list) throws RemoteException;
}
