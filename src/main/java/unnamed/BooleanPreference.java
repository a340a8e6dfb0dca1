/*
 * Caches one boolean kept in SharedPreferences. The first getValue reads the stored value or the
 * default, and later calls return the cached field. setValue writes through and updates the cache
 * at the same time.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreference {
    public boolean loaded;
    public boolean value;
    public final ConfigHolder storage;
    public final String key;
    public final boolean defaultValue;

    public BooleanPreference(ConfigHolder configHolder, String str, boolean z) {
        this.storage = configHolder;
        Preconditions7.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = z;
    }

    public final boolean getValue() {
        if (!this.loaded) {
            this.loaded = true;
            boolean z = this.defaultValue;
            this.value = this.storage.getPreferences().getBoolean(this.key, z);
        }
        return this.value;
    }

    public final void setValue(boolean z) {
        SharedPreferences.Editor edit = this.storage.getPreferences().edit();
        edit.putBoolean(this.key, z);
        // apply() writes asynchronously, so the cached field is set directly rather than read
        // back.
        edit.apply();
        this.value = z;
    }
}
