/*
 * Stores one boolean flag, whether the camera map onboarding has been shown, in the camera_map
 * SharedPreferences file. Reads and writes both go through BooleanPreferenceStore, keyed by the
 * property reference at properties[0], and this object is passed to the store on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class CameraMapPrefs implements CameraMapStorage, SharedPreferencesProvider {
    /**
     * Index 0 is the only entry, and the getter and the setter share it.
     */
    public static final ValueReference<Object>[] properties = new ValueReference[]{new PropertyReferenceImpl(CameraMapPrefs.class, "isOnboardingShow", "isOnboardingShow()Z", 0)};
    public final SharedPreferences preferences;
    public final BooleanPreferenceStore store;

    public CameraMapPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        this.preferences = context.getSharedPreferences("camera_map", 0);
        this.store = new BooleanPreferenceStore();
    }

    @Override
    public final boolean isOnboardingShown() {
        ValueReference<Object> aVar = properties[0];
        return (Boolean) this.store.getValue(this, aVar);
    }

    @Override
    public final SharedPreferences getPreferences() {
        return this.preferences;
    }

    @Override
    public final void setOnboardingShown() {
        ValueReference<Object> aVar = properties[0];
        // Only ever writes true; no method here resets the flag.
        this.store.setValue(this, aVar, Boolean.TRUE);
    }
}
