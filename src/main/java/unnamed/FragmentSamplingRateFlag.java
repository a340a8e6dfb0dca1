/*
 * Names the Firebase Performance fragment sampling percentage setting by its short config key and
 * its full name, passing 0 to the base.
 */
package unnamed;

public final class FragmentSamplingRateFlag extends BaseSession {
    public static FragmentSamplingRateFlag instance;

    public FragmentSamplingRateFlag() {
        super(0);
    }

    @Override
    public final String getConfigName() {
        return "fragment_sampling_percentage";
    }

    @Override
    public final String getFullConfigName() {
        return "com.google.firebase.perf.FragmentSamplingRate";
    }
}
