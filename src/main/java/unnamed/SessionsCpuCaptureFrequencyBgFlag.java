/*
 * Config flag descriptor that names the Firebase Performance background CPU capture frequency
 * setting by its full and short config keys.
 */
package unnamed;

public final class SessionsCpuCaptureFrequencyBgFlag extends BaseSession {
	
	/**
	 * Not assigned anywhere in this class.
	 */
	public static SessionsCpuCaptureFrequencyBgFlag INSTANCE;

    public SessionsCpuCaptureFrequencyBgFlag() {
        super(0);
    }
	
    @Override
    public final String getFullConfigName() {
        return "com.google.firebase.perf.SessionsCpuCaptureFrequencyBackgroundMs";
    }
	
    @Override
    public final String getConfigName() {
        return "sessions_cpu_capture_frequency_bg_ms";
    }
}
