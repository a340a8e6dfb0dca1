/*
 * Config flag whose full config name is "com.google.firebase.perf.SdkEnabled"; it calls the
 * BaseSession constructor with 0 and offers a static instance slot.
 */
package unnamed;

public final class SdkEnabledFlag extends BaseSession {
    public static SdkEnabledFlag instance;

    public SdkEnabledFlag() {
        super(0);
    }

    @Override // unnamed.BaseSession
    public final String getFullConfigName() {
        return "com.google.firebase.perf.SdkEnabled";
    }
}
