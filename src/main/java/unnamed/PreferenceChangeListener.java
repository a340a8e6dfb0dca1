package unnamed;

import android.content.SharedPreferences;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PreferenceStore2 owner;

    public PreferenceChangeListener(PreferenceStore2 preferenceStore2) {
        this.owner = preferenceStore2;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        if (str != null) {
            this.owner.changes.tryEmit(str);
        }
    }
}
