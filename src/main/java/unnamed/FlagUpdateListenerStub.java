/*
 * Binder listener stub registered under the flag-update listener interface descriptor, holding the
 * given zone key as its listener.
 */
package unnamed;

public final class FlagUpdateListenerStub extends ListenerStubBase {
    public final ZoneKey listener;

    public FlagUpdateListenerStub(RequestClient requestClient, ZoneKey zoneKey) {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
        this.listener = zoneKey;
    }
}
