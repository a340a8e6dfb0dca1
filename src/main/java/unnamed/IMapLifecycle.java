/*
 * Binder interface whose calls forward host lifecycle events and request the map view or an
 * asynchronous map callback. Every call crosses a process boundary and may throw RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMapLifecycle extends IInterface {
    void getMapAsync(MapReadyCallback callback) throws RemoteException;

    MapViewDelegate getView() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onPause() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;
}
