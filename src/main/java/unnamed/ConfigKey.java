/*
 * Value object whose equality and hash depend on a count and an enabled flag.
 */
package unnamed;

import java.util.Arrays;

public final class ConfigKey {
    public final int count;
    public final boolean enabled;

    public ConfigKey(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    public static final class Builder {
        public int scope = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof ConfigKey)) {
                return false;
            }
            ConfigKey other = (ConfigKey) obj;
            if (this.count != other.count || this.enabled != other.enabled || !ObjectHelper.equal(null, null) || !ObjectHelper.equal(null, null)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes a four-slot array whose last two slots are always null; for example (3, true)
        // hashes [3, true, null, null].
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.count), Boolean.valueOf(this.enabled), null, null});
    }
}
