/*
 * Binder stub tagged with the map-click listener interface descriptor. It keeps only the result
 * callback and does not store the proxy argument.
 */
package unnamed;

public final class MapClickListenerStub extends BinderStub {
    public final RemoteServiceProxy2.ResultCallback listener;

    public MapClickListenerStub(RemoteServiceProxy2 remoteServiceProxy2, RemoteServiceProxy2.ResultCallback resultCallback) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener");
        this.listener = resultCallback;
    }
}
