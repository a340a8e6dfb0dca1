/*
 * Decides whether a device quirk applies. Force-enabled and force-disabled sets of quirk classes
 * override a default that follows whether the device has the quirk. Equality, hashing and toString
 * cover all three fields.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class QuirkSettings {
    public final boolean enabledWhenDeviceHasQuirk;
    public final Set<Class<? extends QuirkHolder>> forceDisabledQuirks;
    public final Set<Class<? extends QuirkHolder>> forceEnabledQuirks;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof QuirkSettings)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        QuirkSettings quirkSettings = (QuirkSettings) obj;
        if (this.enabledWhenDeviceHasQuirk != quirkSettings.enabledWhenDeviceHasQuirk || !Objects.equals(this.forceEnabledQuirks, quirkSettings.forceEnabledQuirks) || !Objects.equals(this.forceDisabledQuirks, quirkSettings.forceDisabledQuirks)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(new Object[]{Boolean.valueOf(this.enabledWhenDeviceHasQuirk), this.forceEnabledQuirks, this.forceDisabledQuirks});
    }

    @Override
    public final String toString() {
        return "QuirkSettings{enabledWhenDeviceHasQuirk=" + this.enabledWhenDeviceHasQuirk + ", forceEnabledQuirks=" + this.forceEnabledQuirks + ", forceDisabledQuirks=" + this.forceDisabledQuirks + '}';
    }

    public final boolean isQuirkEnabled(Class<? extends QuirkHolder> quirk, boolean deviceHasQuirk) {
        // Force-enabled wins over everything, then force-disabled. Otherwise both the flag and
        // deviceHasQuirk must be true. Example: a quirk in both sets is enabled, and a quirk in
        // neither set is disabled when the flag is true but the device lacks it.
        return this.forceEnabledQuirks.contains(quirk) || (!this.forceDisabledQuirks.contains(quirk) && this.enabledWhenDeviceHasQuirk && deviceHasQuirk);
    }

    public QuirkSettings(boolean enabledWhenDeviceHasQuirk, HashSet forceEnabledQuirks, HashSet forceDisabledQuirks) {
        this.enabledWhenDeviceHasQuirk = enabledWhenDeviceHasQuirk;
        // The sets are copied, so later changes to the caller's sets have no effect here. A null
        // argument becomes the shared empty set.
        this.forceEnabledQuirks = forceEnabledQuirks == null ? Collections.EMPTY_SET : new HashSet<>(forceEnabledQuirks);
        this.forceDisabledQuirks = forceDisabledQuirks == null ? Collections.EMPTY_SET : new HashSet<>(forceDisabledQuirks);
    }

    // Not meant to be called; always fails.
    public QuirkSettings() {
        throw null;
    }
}
