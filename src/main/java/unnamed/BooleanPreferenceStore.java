/*
 * Stores and reads boolean values in SharedPreferences under a caller-given key, and reads false
 * when the key is absent.
 */
package unnamed;

import android.content.SharedPreferences;

public final class BooleanPreferenceStore extends TrustManagerBase {
    @Override
    public final void putPreference(SharedPreferences preferences, String str, Object obj) {
        ((Boolean) obj).booleanValue();
        preferences.getClass();
        str.getClass();
        preferences.edit().putBoolean(str, ((Boolean) obj).booleanValue()).apply();
    }

    @Override
    public final Object getPreference(SharedPreferences sharedPreferences, String str) {
        sharedPreferences.getClass();
        str.getClass();
        return Boolean.valueOf(sharedPreferences.getBoolean(str, false));
    }

    public BooleanPreferenceStore() {
        super(0);
    }
}
