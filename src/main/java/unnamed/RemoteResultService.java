/*
 * Binder interface with one remote call that returns a MapViewDelegate for a notification id.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultService extends IInterface {

    MapViewDelegate getNotificationState(int notificationId) throws RemoteException;
}
