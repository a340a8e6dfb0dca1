/*
 * Config key whose full name is the Firebase Performance setting for the foreground network event
 * count; the instance field holds one shared copy.
 */
package unnamed;

public final class ForegroundNetworkEventCountKey extends TrustManagerBase {
    public static ForegroundNetworkEventCountKey instance;

    public ForegroundNetworkEventCountKey() {
        super(0);
    }

    @Override // unnamed.TrustManagerBase
    public final String getFullConfigName() {
        return "com.google.firebase.perf.NetworkEventCountForeground";
    }
}
