package unnamed;

import android.content.SharedPreferences;

public interface SharedPreferencesProvider {
    /**
     * Gives callers the SharedPreferences to read and write through.
     */
    SharedPreferences getPreferences();
}
