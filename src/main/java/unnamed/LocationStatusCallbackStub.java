package unnamed;

/**
 * Binder stub registered under the location status callback interface name, keeping the Callback7
 * given at construction.
 */
public final class LocationStatusCallbackStub extends BaseBinderStub {

   public final Callback7 callback;

   public LocationStatusCallbackStub(Callback7 callback7) {
      super("com.google.android.gms.location.internal.ILocationStatusCallback");
      this.callback = callback7;
   }
}
