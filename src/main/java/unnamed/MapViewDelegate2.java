package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Binder interface to a remote map service. Lifecycle hooks take wrapped objects, and the factory
 * calls return remote delegates for map views, street views, options and camera updates. Every
 * call can throw RemoteException.
 */
public interface MapViewDelegate2 extends IInterface {
    int getVersion() throws RemoteException;

    void onCreate(ObjectWrapper objectWrapper) throws RemoteException;

    void onLowMemory(ObjectWrapper objectWrapper, int i) throws RemoteException;

    void onPause(ObjectWrapper objectWrapper) throws RemoteException;

    void onResume(ObjectWrapper objectWrapper) throws RemoteException;

    RemoteResultService getOptions() throws RemoteException;

    IMapLifecycle newMapView(ObjectWrapper objectWrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    MapFragmentDelegate newStreetView(ObjectWrapper objectWrapper) throws RemoteException;

    CameraUpdateDelegate getDelegate() throws RemoteException;
}
