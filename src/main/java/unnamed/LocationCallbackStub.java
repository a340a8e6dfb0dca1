/*
 * Binder stub for the location callback descriptor. registerCallback posts a LocationNotifier for
 * this stub to the holder's notifier.
 */
package unnamed;

public final class LocationCallbackStub extends BinderStub {
    public final CallbackHolder holder;

    public LocationCallbackStub(CallbackHolder callbackHolder) {
        super("com.google.android.gms.location.ILocationCallback");
        this.holder = callbackHolder;
    }

    public final void registerCallback() {
        ((CallbackHolderImpl) this.holder).getNotifier().notifyListener(new LocationNotifier(this));
    }
}
