/*
 * Wrapper around one SharedPreferences file named after the package, with asynchronous writes
 * through apply and a long read that also accepts ints. At construction it creates a shared flow
 * of strings and registers a change listener built from this store.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PreferenceStore2 {

    public final MutableSharedFlow<String> changes;

    public final SharedPreferences preferences;

    // Held strongly because SharedPreferences keeps registered listeners only weakly.
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener;

    public PreferenceStore2(Context context) {
        String packageName = context.getPackageName();
        // Example: package a.b.c gives file name a_b_c.
        String fileName = packageName.replace('.', '_');
        // Mode 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences(fileName, 0);
        // No replay, one buffer slot and DROP_OLDEST mean emitting never suspends and a slow
        // collector sees only the newest pending key.
        this.changes = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.changeListener = new PreferenceChangeListener(this);
        this.preferences.registerOnSharedPreferenceChangeListener(this.changeListener);
    }

    public final long readLong(String key) {
        try {
            return this.preferences.getLong(key, 0L);
        } catch (ClassCastException e) {
            return this.preferences.getInt(key, 0);
        }
    }

    public final void writeBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public final void writeLong(String key, long value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public final void writeString(String key, String value) {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
}
