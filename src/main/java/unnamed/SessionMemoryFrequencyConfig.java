/*
 * Replaces BaseSession's null config names with a fully qualified key and a short key for the
 * foreground sessions memory capture frequency, in milliseconds.
 */
package unnamed;

public final class SessionMemoryFrequencyConfig extends BaseSession {
    public static SessionMemoryFrequencyConfig instance;

    public SessionMemoryFrequencyConfig() {
        // Goes through BaseSession's int constructor, which ignores its argument.
        super(0);
    }

    @Override
    public final String getFullConfigName() { return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyForegroundMs"; }

    @Override
    public final String getConfigName() {
        return "sessions_memory_capture_frequency_fg_ms";
    }
}
