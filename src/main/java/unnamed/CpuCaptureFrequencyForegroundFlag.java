/*
 * Supplies the short and the fully qualified configuration key for the foreground CPU capture
 * frequency, in milliseconds, to BaseSession, passing 0 to its constructor.
 */
package unnamed;

public final class CpuCaptureFrequencyForegroundFlag extends BaseSession {
    public static CpuCaptureFrequencyForegroundFlag instance;

    public CpuCaptureFrequencyForegroundFlag() {
        super(0);
    }

    @Override // unnamed.BaseSession
    public final String getConfigName() {
        return "sessions_cpu_capture_frequency_fg_ms";
    }

    @Override // unnamed.BaseSession
    public final String getFullConfigName() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyForegroundMs";
    }
}
