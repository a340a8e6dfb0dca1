/*
 * Forwards the key of each changed shared preference into the owner's changes stream without
 * suspending.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceStore2 owner;

    public PreferenceChangeListener(PreferenceStore2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // A null key is dropped instead of emitted.
        if (key != null) {
            this.owner.changes.tryEmit(key);
        }
    }
}
