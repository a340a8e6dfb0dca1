/*
 * Binder interface for started and stopped notifications; either call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallback extends IInterface {
    void onStarted() throws RemoteException;

    void onStopped() throws RemoteException;
}
