/*
 * Binder interface whose single call sends wrapped map data and a request and returns a
 * RemoteResult.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface RemoteService extends IInterface {

    RemoteResult callRemote(ObjectWrapper mapData, RemoteRequest params) throws RemoteException;

}
