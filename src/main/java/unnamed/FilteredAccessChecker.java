/*
 * Forwards capability queries and gates some answers on the feature flags taken from Settings at
 * construction. Torch state and flash support are forwarded through getImplementation() only when
 * OperationChecks reports the needed operation code as supported; otherwise they report 0 or
 * false. The two stabilization queries scan FeatureFlags.supportedOperations() for a code, and
 * they fall back to the inherited delegate only when the flags or that list are null.
 */
package unnamed;

import android.provider.Settings;

public final class FilteredAccessChecker extends ForwardingInfo {

    public final Settings settings;
    public final FeatureFlags featureFlags;

    public FilteredAccessChecker(DispatcherHolder dispatchers, Settings settings) {
        super(dispatchers);
        // dispatcher is the object that getImplementation() returns, and the torch and flash
        // checks forward to it.
        this.dispatcher = dispatchers;
        this.settings = settings;
        this.featureFlags = settings.getFeatureFlags();

        // Both toggles are read with a false default and unboxed, but neither value is kept.
        Object firstValue = settings.get(Settings.primaryToggle, Boolean.FALSE);
        ((Boolean) firstValue).booleanValue();

        Object secondValue = settings.get(Settings.secondaryToggle, Boolean.FALSE);
        ((Boolean) secondValue).booleanValue();
    }

    public final DispatcherHolder dispatcher;

    @Override
    public final DispatcherHolder getImplementation() {
        return this.dispatcher;
    }

    @Override
    public final ObservableValue<Integer> getTorchState() {
        int[] requiredFlags = {6};
        boolean enabled = OperationChecks.isSupported(this.featureFlags, requiredFlags);
        if (!enabled) {
            // With operation 6 unsupported, callers get a fixed observable holding 0 instead of
            // the implementation's live state.
            return new MutableObservableValue<>(Integer.valueOf(0));
        }
        return this.getImplementation().getTorchState();
    }

    @Override
    public final boolean hasFlashUnit() {
        int[] requiredFlags = {5};
        boolean enabled = OperationChecks.isSupported(this.featureFlags, requiredFlags);
        if (!enabled) {
            return false;
        }
        return this.getImplementation().hasFlashUnit();
    }

    @Override
    public final boolean isVideoStabilizationSupported() {
        boolean z;
        FeatureFlags ff = featureFlags;
        if (ff != null) {
            // supportedOperations() is called on the type, not on ff; ff only decides whether the
            // scan runs. The scan returns true at the first entry equal to 1, so {3, 1} gives true
            // and {} gives false.
            int[] flags = FeatureFlags.supportedOperations();
            if (flags != null) {
                int length = flags.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        z = false;
                        break;
                    }
                    if (flags[i] != 1) {
                        i++;
                    } else {
                        z = true;
                        break;
                    }
                }
                return z;
            }
        }
        return delegate.isVideoStabilizationSupported();
    }

    @Override
    public final boolean isPreviewStabilizationSupported() {
        boolean z;
        FeatureFlags ff = featureFlags;
        if (ff != null) {
            // Same scan as the video check but for entry 2; a list without 2 returns false without
            // asking the delegate.
            int[] flags = FeatureFlags.supportedOperations();
            if (flags != null) {
                int length = flags.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        z = false;
                        break;
                    }
                    if (flags[i] != 2) {
                        ++i;
                    } else {
                        z = true;
                        break;
                    }
                }
                return z;
            }
        }
        return delegate.isPreviewStabilizationSupported();
    }
}
